/*
 * Draws a tutorial card: a header with a close action, a horizontal pager that shows one
 * PageItemView per TipItem, a row of page indicator dots, and previous/next buttons. A single
 * pager state, remembered here, drives the visible page, which dot is highlighted, and whether
 * each button is enabled. Button clicks run pager animations in a composition-scoped coroutine,
 * while the close action only calls the caller's callback. A preview composable feeds it three
 * sample tips.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.FontScalingPreviews
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.data.TipItem
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle
import kotlinx.coroutines.launch

/**
 * Renders pageList as swipeable pages inside a bordered rounded card; onCloseClicked is called
 * when the header close row is tapped, and dismissing the card is up to the caller.
 */
@Composable
fun TutorialView(pageList: List<TipItem>, onCloseClicked: () -> Unit) {
    // The pager starts on the first page, and its count is read from pageList.size through the
    // lambda.
    val pagerScrollState = rememberPagerState(initialPage = 0, pageCount = { pageList.size })
    // animateScrollToPage is a suspend function and click handlers are not coroutines, so it runs
    // in this scope, which is tied to this composable's place in the composition.
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the same source survives recomposition; it goes to clickable with a null
    // indication, so the close row shows no press effect.
    val interactionSource = remember { MutableInteractionSource() }

    // Padding comes before border in the chain, so the 0.5dp white outline is drawn 24dp inside
    // the available width, with the same 16dp corners as the inner fill.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn()
            .padding(24.dp)
            .border(
                0.5.dp,
                Color.White,
                RoundedCornerShape(16.dp)
            )
    ) {
        // The theme background is read from the localColors composition local and drawn with the
        // same 16dp rounded shape as the outer border, so the fill lines up with the outline.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn()
                .background(localColors.current.background, RoundedCornerShape(16.dp))
        ) {
            // Close button row
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(51.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                colorResource(R.color.action_link_background_gradient1),
                                colorResource(R.color.action_link_background_gradient1)
                            )
                        ),
                        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End,
            ) {
                // Only this inner row is clickable, and the header's End arrangement pushes it to
                // the right edge, so taps elsewhere on the header do nothing.
                Row(
                    modifier = Modifier.clickable(interactionSource, null) {
                        onCloseClicked()
                    }, verticalAlignment = Alignment.CenterVertically
                ) {
                    // Together with the trailing 17dp spacer, this widens the tappable area on
                    // both sides of the label and icon.
                    Spacer(modifier = Modifier.width(17.dp))
                    Text(
                        text = stringResource(R.string.all_close),
                        style = localTextStyle.current.title,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // No content description, because the Text in the same clickable row already
                    // gives the action its label.
                    Image(
                        painter = painterResource(id = R.drawable.ic_close_bold),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 4.dp)
                    )
                    Spacer(modifier = Modifier.width(17.dp))
                }
            }
            // Pager for tutorial pages
            HorizontalPager(
                state = pagerScrollState,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn()
                    .weight(1f)
            ) { nthPage ->
                PageItemView(pageList[nthPage])
            }

            // Page indicators
            Spacer(modifier = Modifier.height(21.dp))
            // One dot per page. Reading currentPage here means the row recomposes when the page
            // changes. With 3 pages on index 1, it draws dot, 24dp pill, dot. The 50dp corner
            // radius is larger than half of the 8dp height, so every shape is fully rounded.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the index is used; each item is styled by comparing its index with the
                // pager's current page.
                itemsIndexed(pageList) { idx, item ->
                    if (idx == pagerScrollState.currentPage) {
                        Spacer(
                            modifier = Modifier
                                .size(width = 24.dp, height = 8.dp)
                                .background(
                                    colorResource(R.color.background_secondary),
                                    RoundedCornerShape(50.dp)
                                )
                        )
                    } else {
                        Spacer(
                            modifier = Modifier
                                .size(width = 8.dp, height = 8.dp)
                                .background(
                                    colorResource(R.color.on_color_secondary),
                                    RoundedCornerShape(50.dp)
                                )
                        )
                    }
                }
            }

            // Navigation buttons
            Spacer(modifier = Modifier.height(21.dp))
            // The three weighted spacers split the leftover width 1:2:1. With 200dp left over they
            // take 50, 100 and 50dp, so the buttons sit symmetrically with a gap twice each side
            // margin.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                Spacer(modifier = Modifier.width(24.dp).weight(1f))

                // Disabled on the first page. The click handler checks the index again, so a stray
                // click can never target page -1.
                TutorialNavigationButtonView(
                    Modifier,
                    R.string.all_previous,
                    isEnabled = pagerScrollState.currentPage != 0,
                    onClick = {
                        if (pagerScrollState.currentPage != 0) {
                            coroutineScope.launch {
                                // The target is taken from currentPage when the coroutine starts;
                                // from index 2 it animates to index 1.
                                pagerScrollState.animateScrollToPage(pagerScrollState.currentPage - 1)
                            }
                        }
                    }
                )

                Spacer(modifier = Modifier.weight(2f))

                // Disabled on the last index, size - 1; with 3 pages that is index 2, and the
                // handler repeats the check before scrolling.
                TutorialNavigationButtonView(
                    Modifier,
                    R.string.all_next,
                    isEnabled = pagerScrollState.currentPage != pageList.size - 1,
                    onClick = {
                        if (pagerScrollState.currentPage != pageList.size - 1) {
                            coroutineScope.launch {
                                // Moves forward one page from the current index, for example from
                                // 0 to 1.
                                pagerScrollState.animateScrollToPage(pagerScrollState.currentPage + 1)
                            }
                        }
                    }
                )

                Spacer(modifier = Modifier.width(24.dp).weight(1f))
            }
            // Bottom margin below the buttons, inside the rounded background.
            Spacer(modifier = Modifier.height(17.dp))
        }
    }
}

/**
 * Preview with three sample tips and a no-op close callback; the third tip reuses the first tip's
 * title and description strings with a different drawable.
 */
@FontScalingPreviews
@Composable
fun TutorialPreview() {
    TutorialView(
        listOf(
            TipItem(
                R.drawable.tutorial_tip_1,
                R.string.tutorialvolumecontrol1_title,
                R.string.tutorialvolumecontrol1_description
            ),
            TipItem(
                R.drawable.tutorial_tip_2,
                R.string.tutorialvolumecontrol2_title,
                R.string.tutorialvolumecontrol2_description
            ),
            TipItem(
                R.drawable.tutorial_tip_3_1,
                R.string.tutorialvolumecontrol1_title,
                R.string.tutorialvolumecontrol1_description
            ),
        ), onCloseClicked = {})
}

/*
 * Renders a vertically scrolling column with a centered screen title, then each category's heading
 * followed by its buttons, all in the order of the given list. Data enters only through the list
 * of categories. Each MoreButton's string and drawable IDs are resolved here, and its onClick
 * lambda becomes the row's click handler. Colors and text styles are read from localColors and
 * localTextStyle through current, so they follow whatever values are provided above this
 * composable.
 */
package com.galvemex.mobileapps.userinterface.more.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.ButtonWithOptionalLeadingAndTrailingIcons
import com.galvemex.mobileapps.userinterface.designsystem.FontScalingPreviews
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

@Composable
fun MoreScreen(
    moreButtonCategories: List<MoreButtonCategory>,
) {
    // Background comes before padding, so it also fills the 24dp side margins. rememberScrollState
    // keeps the scroll position across recompositions.
    Column(
        modifier = Modifier
            .background(localColors.current.background)
            .fillMaxSize()
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The screen title is centered, while category headings share its style but are
        // start-aligned with a smaller 20dp top gap.
        Text(
            text = stringResource(R.string.navigation_title_more),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 30.dp),
            style = localTextStyle.current.title,
            textAlign = TextAlign.Center
        )

        // An empty list shows only the screen title. A category with an empty buttons list still
        // shows its heading.
        moreButtonCategories.forEach { category ->
            Text(
                text = stringResource(category.titleResId),
                modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
                style = localTextStyle.current.title,
                textAlign = TextAlign.Start
            )

            // Padding comes before clickable in the modifier chain, so the 8dp vertical gaps are
            // not tappable. showDot is passed through unchanged and defaults to false.
            category.buttons.forEach { button ->
                ButtonWithOptionalLeadingAndTrailingIcons(
                    leadingIconResource = button.iconResId,
                    title = stringResource(button.titleResId),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                        .clickable(onClick = button.onClick),
                    showDot = button.showDot
                )
            }
        }
    }
}

@FontScalingPreviews
@Composable
fun MoreScreenPreview() {
    // The sample data sets showDot true on one button only, so both dot states appear. The click
    // handlers are no-ops.
    MoreScreen(
        moreButtonCategories = listOf(
            MoreButtonCategory(
                titleResId = R.string.more_title_app_settings,
                buttons = listOf(
                    MoreButton(
                        titleResId = R.string.app_mode_header,
                        iconResId = R.drawable.more_app_mode,
                        onClick = {}
                    ),
                    MoreButton(
                        titleResId = R.string.appsettings_appearance,
                        iconResId = R.drawable.more_appearance,
                        showDot = true,
                        onClick = {}
                    )
                )
            ),
            MoreButtonCategory(
                titleResId = R.string.more_title_legal,
                buttons = listOf(
                    MoreButton(
                        titleResId = R.string.appsettings_warnings_and_info,
                        iconResId = R.drawable.more_fda_notice,
                        onClick = {}
                    )
                )
            ),
        )
    )
}

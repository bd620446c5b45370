/*
 * Builds the screen that lists optional programs as a grid of tiles. Each tile can be toggled
 * between added and removed, and shows a short banner after the toggle. OptionalPrograms collects
 * the program list from a StateFlow and lays out a header, one OptionalProgramButton per program,
 * and a footer spacer. Tapping a tile's body calls the preview callback, while tapping its corner
 * icon calls the add/remove callback. That icon tap also starts a timer that shows the
 * OptionalProgramButtonBanner and hides it two seconds later. Each tile keeps its own remembered
 * banner state.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.galvemex.mobileapps.application.MediaSenseOsType
import com.galvemex.mobileapps.application.OptionalAppProgram
import com.galvemex.mobileapps.application.Program
import com.galvemex.mobileapps.application.ProgramInstanceKey
import com.galvemex.mobileapps.application.ProgramLegacy
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.application.RogerType
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.BrandColor
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.toDrawable
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalTextStyle

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun OptionalPrograms(programListState: StateFlow<List<OptionalAppProgram>>,
                     onQuickAddRemoveProfileClicked: (optionalAppProgram: OptionalAppProgram) -> Unit,
                     onProfilePreviewClicked: (optionalAppProgram: OptionalAppProgram) -> Unit,
                     getOapDisplayName: (oap: OptionalAppProgram) -> String) {

    // Collecting the StateFlow recomposes the grid whenever a new list is emitted, so each tile's
    // added look always follows the latest list.
    val programList by programListState.collectAsState()
    // This width is both the grid's minimum cell width and the fixed size of each tile's content
    // column. With 360dp of screen, minus 24dp of horizontal padding, Adaptive fits floor(336 /
    // 151) = 2 columns of 168dp each.
    val itemSize = 151.dp

    LazyVerticalGrid(
            columns = GridCells.Adaptive(itemSize),
            modifier = Modifier
                    .fillMaxSize()
                    .background(LocalColors.current.background)
                    .padding(horizontal = 12.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        content = {
            // Header
            item(span = { GridItemSpan(maxCurrentLineSpan) }) {
                // Spanning maxCurrentLineSpan makes the header take a whole row, however many
                // columns Adaptive picks.
                OptionalProgramsListHeader()
            }

            items(programList) { optionalAppProgram ->
                OptionalProgramButton(
                        itemSize = itemSize,
                        optionalAppProgram = optionalAppProgram,
                        onQuickAddRemoveProfileClicked = onQuickAddRemoveProfileClicked,
                        getOapDisplayName = getOapDisplayName,
                        modifier = Modifier.clickable(
                                onClick = {
                                    onProfilePreviewClicked(optionalAppProgram)
                                }
                        )
                )
            }

            // Footer
            item(span = { GridItemSpan(maxCurrentLineSpan) }) {
                // The footer also spans the full row. Its vertical padding leaves empty space
                // after the last row of tiles.
                Spacer(modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.programs_composable_footer_spacer_height)))
            }
        }
    )
}

@Preview(name = "Optional Programs", group = "Optional Programs and Optional program button")
@Composable
fun OptionalProgramsPreview() {
    // The preview builds three sample programs of different types, so each tile shows a different
    // icon.
    val programLegacy1 = ProgramLegacy(
            false,
            true,
            ProgramInstanceKey(ProgramType.AIR_STREAM_MIC, MediaSenseOsType.DM30, RogerType.ADULT, 1),
            "",
            1,
            ""
    )
    val programLegacy2 = ProgramLegacy(
            false,
            true,
            ProgramInstanceKey(ProgramType.AUTO, MediaSenseOsType.DM30, RogerType.ADULT, 1),
            "",
            1,
            ""
    )
    val programLegacy3 = ProgramLegacy(
            false,
            true,
            ProgramInstanceKey(ProgramType.QUIET, MediaSenseOsType.DM30, RogerType.ADULT, 2),
            "",
            2,
            ""
    )
    val program1 = Program(
        false,
        ProgramType.AIR_STREAM_MIC,
        1,
        "",
        1
    )
    val program2 = Program(
        false,
        ProgramType.AUTO,
        1,
        "",
        1
    )
    val program3 = Program(
        false,
        ProgramType.QUIET,
        1,
        "",
        1
    )
    // The wrapped objects combine a legacy program with a program and two more arguments. In this
    // preview only oap2 is passed true as the last argument.
    val oap1 = OptionalAppProgram(programLegacy1, program1, 1, false)
    val oap2 = OptionalAppProgram(programLegacy2, program2, 3, true)
    val oap3 = OptionalAppProgram(programLegacy3, program3, 2, false)

    // Repeating the three samples three times fills several grid rows, so the column layout can be
    // checked. All callbacks are no-ops.
    OptionalPrograms(
            programListState = MutableStateFlow(listOf(oap1, oap2, oap3, oap1, oap2, oap3, oap1, oap2, oap3)),
            onQuickAddRemoveProfileClicked = {},
            onProfilePreviewClicked = {},
            getOapDisplayName = {""},
    )
}

@Composable
fun OptionalProgramButton(itemSize: Dp, optionalAppProgram: OptionalAppProgram, onQuickAddRemoveProfileClicked: (optionalAppProgram: OptionalAppProgram) -> Unit,
                          getOapDisplayName: (oap: OptionalAppProgram) -> String, modifier: Modifier = Modifier) {

    // Drives the banner's fade. Its targetState is flipped by startAnimation and stopAnimation,
    // outside composition.
    val visibleState = remember { MutableTransitionState(false) }
    // Holds the added value that the banner should report. It is set at tap time, so the banner
    // text does not depend on when the new program list arrives.
    val isAdded = remember { mutableStateOf( false ) }
    // The measured pixel size of the tile's content column. It is used to cap the banner's width,
    // and stays zero until the first layout pass.
    val containerSize = remember { mutableStateOf(IntSize.Zero) }

    // Fades the program content out while the banner is shown
    val iconAlpha by animateFloatAsState(
        targetValue = if (visibleState.targetState) 0.1f else 1f,
        animationSpec = tween(
            durationMillis = 200,
            easing = LinearEasing
        )
    )

    // The caller's modifier, which in the grid carries the preview click, is applied first, so the
    // whole rounded tile is clickable.
    Column(
            modifier = modifier
                    .background(
                            color = LocalColors.current.darkerBackground,
                            shape = RoundedCornerShape(dimensionResource(R.dimen.default_corner_radius))
                    ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Box stacks three layers: the corner icon, the content column and the banner. Each
        // child aligns itself, overriding the TopStart default.
        Box(Modifier.align(Alignment.CenterHorizontally), contentAlignment = Alignment.TopStart) {

            // Top right button
            val topRightButtonPainter = painterResource(id = if (optionalAppProgram.isAdded) {
                // A program that is already added shows a minus to remove it. Otherwise it shows a
                // plus to add it.
                R.drawable.optional_app_program_minus
            } else {
                R.drawable.optional_app_program_plus
            })
            // This icon has its own clickable, so a tap here triggers add/remove rather than the
            // tile's preview click.
            Icon(
                painter = topRightButtonPainter,
                contentDescription = "",
                tint = Color.Unspecified,
                modifier = Modifier
                            .padding(start = 0.dp, top = 6.dp, end = 7.dp, bottom = 0.dp)
                            .size(30.dp)
                            .clickable(
                                onClick = {
                                    onQuickAddRemoveProfileClicked(optionalAppProgram)
                                    startAnimation(visibleState, isAdded = isAdded, !optionalAppProgram.isAdded)
                                }
                            )
                            .align(Alignment.TopEnd)
            )

            // The alpha is read from iconAlpha, which follows visibleState.targetState rather than
            // the current state. The content starts dimming on the same frame as the tap, down to
            // 0.1 over 200 ms.
            Column(
                modifier = Modifier
                    .size(itemSize)
                    .align(Alignment.Center)
                    .alpha(iconAlpha)
                    .onSizeChanged {
                        // The size is recorded on every layout so that the banner's maximum width
                        // tracks the actual column width.
                        containerSize.value = it
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Two 44dp spacers around the 64dp icon add up to 152dp, about the 151dp tile
                // width. The icon therefore sits horizontally centred.
                Row (
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 41.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Spacer(modifier = Modifier.width(44.dp))
                    // Program icon
                    val iconId = optionalAppProgram.programLegacy.toDrawable()
                    val iconPainter = painterResource(id = iconId)
                    // Added programs get the brand colour for managed programs. Others use the
                    // theme's primary text colour.
                    val iconColor = if (optionalAppProgram.isAdded) {
                        BrandColor.brandManageProgramsColor
                    } else {
                        LocalColors.current.primaryText
                    }
                    Icon(
                            painter = iconPainter,
                            contentDescription = null,
                            tint = iconColor,
                            modifier = Modifier.size(64.dp)
                    )
                    Spacer(modifier = Modifier.width(44.dp))
                }
                Spacer(modifier = Modifier.padding(vertical = 7.dp))
                // Program name
                Text(
                        text = getOapDisplayName(optionalAppProgram),
                        style = LocalTextStyle.current.titleSmall,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(horizontal = 10.dp)
                                .defaultMinSize(minWidth = 0.dp)
                )
                Spacer(modifier = Modifier.padding(vertical = 11.dp))
            }

            // The package-qualified call selects the top-level AnimatedVisibility overload, not
            // the ColumnScope extension that the enclosing Column would otherwise supply. This
            // lets the banner be positioned with the Box's Alignment.Center.
            androidx.compose.animation.AnimatedVisibility(
                visibleState = visibleState,
                enter = fadeIn(),
                exit = fadeOut(),
                modifier = Modifier.align(Alignment.Center),
                ) {
                // The banner is capped at the column width minus 17dp. For a 151dp column, its
                // maximum is 134dp. Before the first measure the width is 0, and the cap becomes
                // negative.
                OptionalProgramButtonBanner(isAdded = isAdded.value, modifier = Modifier.widthIn(min = 0.dp, max = LocalDensity.current.run { containerSize.value.width.toDp() } - 17.dp))
            }
        }
    }
}

// Shows the banner and hides it again after two seconds
private fun startAnimation(visibleState: MutableTransitionState<Boolean>, isAdded: MutableState<Boolean>, newIsAdded: Boolean) {
    // Setting the target to true starts the banner's fade in and the content's dimming on the next
    // frame.
    visibleState.targetState = true
    // The value is stored before the banner becomes visible, so it shows the correct added or
    // removed text.
    isAdded.value = newIsAdded
    // A new Timer is created on each tap. Its task runs on the timer's own background thread, 2000
    // ms after the tap.
    val timer = Timer()
    timer.schedule(object : TimerTask() {
        override fun run() {
            stopAnimation(visibleState)
        }
    }, 2000)
}

/**
 * Setting the target to false fades the banner out, and iconAlpha animates the content back to
 * full opacity.
 */
private fun stopAnimation(visibleState: MutableTransitionState<Boolean>) {
    visibleState.targetState = false
}

/**
 * Previews a single tile on its own, outside the grid, with no-op callbacks.
 */
@Preview(name = "Optional Program button", group = "Optional Programs and Optional program button")
@Composable
fun OptionalProgramButtonPreview() {
    val programLegacy = ProgramLegacy(
            false,
            true,
            ProgramInstanceKey(ProgramType.AIR_STREAM_MIC, MediaSenseOsType.DM30, RogerType.ADULT, 1),
            "",
            1,
            ""
    )
    val program = Program(
        false,
        ProgramType.AIR_STREAM_MIC,
        1,
        "",
        1
    )
    // The last argument is false, so the preview shows the plus icon and the primary text colour.
    val oap1 = OptionalAppProgram(programLegacy, program, 1, false)

    OptionalProgramButton(
            itemSize = 151.dp,
            optionalAppProgram = oap1,
            onQuickAddRemoveProfileClicked = {},
            getOapDisplayName = {""},
    )
}


@Composable
fun OptionalProgramButtonBanner(isAdded: Boolean, modifier: Modifier = Modifier) {
    // Added and removed banners differ in three ways: background colour, tint of the icon and
    // text, and message. Each is chosen from the same isAdded flag.
    Row(
            modifier = modifier
                    .background(
                            color = if(isAdded) {
                                          // Added uses the added background with white content.
                                          // Removed uses the removed background with red content.
                                          BrandColor.brandManageProgramsAddedBackgroundColor
                                      } else {
                                          BrandColor.brandManageProgramsRemovedBackgroundColor
                                      },
                            shape = RoundedCornerShape(dimensionResource(R.dimen.all_small_margin))
                    )
                    .padding(horizontal = 7.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.all_information),
            contentDescription = null,
            tint = if(isAdded) {
                Color.White
            } else {
                Color.Red
            }
        )
        Spacer(modifier = Modifier.padding(horizontal = 5.dp))
        Text(
            text = stringResource(id = if (isAdded) R.string.optional_app_program_list_added else R.string.optional_app_program_list_removed),
            color =  if(isAdded) {
                Color.White
            } else {
                Color.Red
            }
        )
    }
}

@Preview(name = "Optional Program Banners Added", group = "Optional Program Banners")
@Composable
fun OptionalProgramButtonBannerAddedPreview() {
    // Renders the added variant on its own for comparison with the removed one.
    OptionalProgramButtonBanner(isAdded = true)
}

@Preview(name = "Optional Program Banners Removed", group = "Optional Program Banners")
@Composable
fun OptionalProgramButtonBannerRemovedPreview() {
    OptionalProgramButtonBanner(isAdded = false)
}

/**
 * The list's header: the screen's description above the program tiles.
 */
@Composable
fun OptionalProgramsListHeader(modifier: Modifier = Modifier) {
    // The padding is chained after the caller's modifier, so any modifier passed in applies
    // outside this fixed inset.
    Text(
            text = stringResource(R.string.programdetails_manage_programs_description),
            style = LocalTextStyle.current.description,
            modifier = modifier.padding(horizontal = 12.dp, vertical = 16.dp)
    )
}

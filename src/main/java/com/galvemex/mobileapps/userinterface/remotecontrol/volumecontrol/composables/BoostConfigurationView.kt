/*
 * Draws a pill-shaped row of three program tabs and reports taps to the caller through a callback.
 * ProgramsSettingsPreviewTabs builds a fixed tab list, paints the shared rounded background and
 * hands each entry to ProgramsSettingsPreviewTab. No selection state is held here: the caller owns
 * selectedTabIndex and changes it inside updateTab, and each tab compares that index with its own
 * to pick its style and whether it responds to taps.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.FontScalingPreviews
import com.galvemex.mobileapps.userinterface.designsystem.ThemeColors
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.TabInformation
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors

@Composable
internal fun ProgramsSettingsPreviewTabs(
    selectedTabIndex: Int,
    updateTab: (index: Int) -> Unit,
    modifier: Modifier = Modifier,
    isAvailable: Boolean
) {
    // Indices 0 to 2 must match the values the caller passes as selectedTabIndex; an index outside
    // that range leaves every tab unselected and clickable.
    val tabs = listOf(
        TabInformation(0, R.string.boost_tab_normal),
        TabInformation(1, R.string.volumecontrol_automaticprograms_comfort),
        TabInformation(2, R.string.volumecontrol_automaticprograms_clarity),
    )
    // Read during composition because the drawBehind lambda runs in the draw phase, where a
    // composition local cannot be read.
    val colors = localColors.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 10.dp, end = 24.dp, bottom = 10.dp)
            .alpha(if (isAvailable) 1.0f else 0.38f)
            .drawBehind {
                // A 50dp corner radius is larger than half the row height, so both ends come out
                // fully rounded.
                drawRoundRect(
                    color = colors.itemBackground,
                    cornerRadius = CornerRadius(50.dp.toPx()),
                )
            },
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        tabs.forEach { information ->
            ProgramsSettingsPreviewTab(
                tab = information,
                selectedTabIndex = selectedTabIndex,
                updateTab = updateTab,
            )
        }
    }
}

@Composable
fun RowScope.ProgramsSettingsPreviewTab(
    tab: TabInformation,
    selectedTabIndex: Int,
    updateTab: (index: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val isThisTabSelected = selectedTabIndex == tab.index
    Row(
        modifier = (if (isThisTabSelected) {
            modifier
                .padding(1.dp)
                .shadow(
                    elevation = 1.dp,
                    shape = RoundedCornerShape(50.dp)
                )
                .background(Color.White, RoundedCornerShape(50.dp))
                .padding(start = 24.dp, top = 9.dp - 2.dp, end = 24.dp, bottom = 10.dp - 2.dp)

        } else {
            modifier
                .clip(RoundedCornerShape(50))
                .background(Color.Transparent)
                .padding(start = 24.dp, top = 9.dp - 2.dp, end = 24.dp, bottom = 10.dp - 2.dp)
                .clickable {
                    updateTab(tab.index)
                }
        }).then(Modifier.weight(0.33f)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Text keeps a fixed size regardless of the system font scale
        CompositionLocalProvider(
            LocalDensity provides Density(
                density = LocalDensity.current.density,
                fontScale = 1f
            )
        ) {
            Text(
                text = stringResource(tab.titleRes),
                color = when {
                    isThisTabSelected -> colorResource(R.color.on_background_primary)
                    // White text applies only when the provided colors are exactly
                    // ThemeColors.DarkTheme; any other color set falls back to brand dark grey.
                    localColors.current == ThemeColors.DarkTheme -> Color.White
                    else -> colorResource(R.color.brand_dark_grey)
                },
                fontSize = 11.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}


@FontScalingPreviews
@Composable
fun PreviewView() {
    // The first tab is shown as selected, and the no-op callback means taps in the preview never
    // change the selection.
    ProgramsSettingsPreviewTabs(
        selectedTabIndex = 0,
        updateTab = {},
        modifier = Modifier,
        isAvailable = true
    )
}

package com.galvemex.mobileapps.userinterface.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.TabInformation
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.ProgramsSettingsPreviewTabs
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors

/**
 * Renders a tab row with title only.
 *
 * @param tabs The tabs to be displayed.
 * @param tabIndex The index of the selected tab.
 * @param updateTab A callback for when the tab is changed.
 * @param modifier A modifier for customizing this composable.
 */
@Composable
fun TabsComposables(
    tabs: List<TabInformation>,
    tabIndex: Int,
    updateTab: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Colors come from the composition local, so this must run under a provider of localColors.
    val colors = localColors.current
    TabRow(
        selectedTabIndex = tabIndex,
        modifier = modifier
            .padding(horizontal = 24.dp)
            .clip(RoundedCornerShape(50))
            .shadow(
                elevation = 0.dp,
            ),
        backgroundColor = colors.itemBackground,
        // No selection indicator and no divider below the row
        indicator = {},
        divider = {},
    ) {
        // The same modifier passed to the row is reapplied to every tab, so its padding and clip
        // act at both levels.
        tabs.forEach { tab ->
            ProgramsSettingsPreviewTab(
                tab = tab,
                tabIndex = tabIndex,
                updateTab = updateTab,
                modifier = modifier,
            )
        }
    }
}

/**
 * Renders a single tab in a given [TabsComposables].
 *
 * @param tab The item which describes the tab.
 * @param tabIndex The index of the selected tab.
 * @param updateTab A callback for when a tab is selected.
 * @param modifier A modifier for customizing this composable.
 */
@Composable
fun ProgramsSettingsPreviewTab(
    tab: TabInformation,
    tabIndex: Int,
    updateTab: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Selection compares the tab's own index field, not its position in the list, so tabs must
    // carry indices that match the values passed as tabIndex.
    val selected: Boolean = tabIndex == tab.index
    val colors = localColors.current
    Tab(
        selected = selected,
        onClick = { updateTab(tab.index) },
        modifier = modifier
            .padding(5.dp)
            .clip(RoundedCornerShape(50))
            .background(
                color = if (selected) {
                    // The selected tab is drawn as a white pill inside the row's background, which
                    // stands in for the indicator removed above.
                    Color.White
                } else {
                    // Unselected tabs are transparent so the row's itemBackground shows through.
                    Color.Transparent
                },
            )
            .height(40.dp),
        text = {
            Text(
                text = stringResource(id = tab.titleRes),
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
            )
        },
        unselectedContentColor = colors.primaryText,
    )
}

/**
 * Preview of the full row with the second tab selected.
 */
@Preview(showBackground = true)
@Composable
fun ProgramsSettingsPreviewTabsPreview() {
    ProgramsSettingsPreviewTabs(
        tabIndex = 1,
        updateTab = {},
    )
}

/**
 * The tab's index 0 differs from tabIndex 1, so this previews the unselected state.
 */
@Preview(showBackground = true)
@Composable
fun ProgramsSettingsPreviewTabPreview() {
    ProgramsSettingsPreviewTab(
        tab = TabInformation(
            index = 0,
            titleRes = R.string.advancedcontrol_equalizer,
        ),
        tabIndex = 1,
        updateTab = {},
    )
}

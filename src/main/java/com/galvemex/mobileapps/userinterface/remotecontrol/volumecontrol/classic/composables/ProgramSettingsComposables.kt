/*
 * Builds the program-settings section of the classic volume control screen. ProgramSettings
 * collects its StateFlows into Compose state and shows a dropdown for the selected program. When
 * that program is automatic and the option is supported, it also shows configuration tabs below
 * the dropdown. SelectedProgram draws a tappable row whose icon, padding and text change with an
 * expanded flag it receives but does not own. The two previews feed fixed flows and a single
 * program built with ProgramType.AUTO.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.classic.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvemex.mobileapps.application.ProgramInstanceKey
import com.galvemex.mobileapps.application.ProgramLegacy
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.Colors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.composables.ProgramsSettingsPreviewTabs
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.isAutomaticProgram
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.toDrawable
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Each flow is read with collectAsState, so any new emission recomposes this function. While the
 * selected program is null, neither the dropdown nor the tabs are drawn.
 */
@Composable
fun ProgramSettings(
    programsState: StateFlow<List<ProgramLegacy>>,
    selectedProgramState: StateFlow<ProgramLegacy?>,
    selectProgram: (programName: String) -> Unit,
    getCustomProgramName: (ProgramLegacy) -> String,
    isAutomaticProgramOptionSupportedState: StateFlow<Boolean>,
    isAutomaticProgramOptionAvailableState: StateFlow<Boolean>,
    tabIndexState: StateFlow<Int>,
    onClickBoostConfigurationTab: (tabIndex: Int) -> Unit,
) {
    val programs by programsState.collectAsState()
    val selectedProgram by selectedProgramState.collectAsState()
    val isAutomaticProgramOptionSupported by isAutomaticProgramOptionSupportedState.collectAsState()
    val isAutomaticProgramOptionAvailable by isAutomaticProgramOptionAvailableState.collectAsState()
    val tabIndex by tabIndexState.collectAsState()

    // Expanded is remembered here rather than held in a flow. It survives recomposition but starts
    // as false again whenever this composable re-enters the composition. DropdownMenu changes it
    // only through setExpanded.
    var expanded by remember { mutableStateOf(false) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        selectedProgram?.let {
            // The selection callback turns the chosen program into its keyName, so the caller's
            // selectProgram receives a string key, not the program object.
            DropdownMenu(
                expanded = expanded,
                setExpanded = { expanded = it },
                selectedProgram = it,
                getCustomProgramName = getCustomProgramName,
                programs = programs,
                selectProgram = { program -> selectProgram(program.keyName) },
            )
        }

        selectedProgram?.let {
            // Both conditions must hold: an automatic program shows no tabs when the option is
            // unsupported. Availability is not tested here; it only goes to the tabs as
            // isAvailable.
            if (it.isAutomaticProgram() && isAutomaticProgramOptionSupported) {
                Spacer(modifier = Modifier.padding(vertical = 10.dp))
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The highlighted tab comes from tabIndexState. A click only calls
                    // onClickBoostConfigurationTab, so the tab changes only if the caller then
                    // updates that flow.
                    ProgramsSettingsPreviewTabs(
                        selectedTabIndex = tabIndex,
                        updateTab = onClickBoostConfigurationTab,
                        isAvailable = isAutomaticProgramOptionAvailable
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun ProgramSettingsPreview() {
    // The same program object serves as the only list entry and as the selected value, which makes
    // the dropdown render.
    val program = ProgramLegacy(
        true,
        false,
        ProgramInstanceKey(ProgramType.AUTO, null, null, 0),
        stringResource(R.string.programs_title),
        0,
        ""
    )
    // The name callback returns a fixed label, both click callbacks do nothing, and the tab index
    // stays 0. Both option flows are true.
    ProgramSettings(
        MutableStateFlow(listOf(program)),
        MutableStateFlow(program),
        {},
        { ("Automatic") },
        MutableStateFlow(true),
        MutableStateFlow(true),
        MutableStateFlow(0),
        {},
    )
}

@Composable
fun SelectedProgram(
    expanded: Boolean,
    setExpanded: (newExpandedState: Boolean) -> Unit,
    selectedProgram: ProgramLegacy,
    getCustomProgramName: (ProgramLegacy) -> String,
    modifier: Modifier = Modifier
) {
    // A tap anywhere on the row calls setExpanded with the opposite of the current value. When
    // collapsed, an extra 15.dp start inset is added before the circular icon; when expanded, it
    // is dropped.
    Row(modifier
        .fillMaxWidth()
        .clickable { setExpanded(!expanded) }
        .then(
            if (expanded) {
                Modifier.padding(top = 5.dp, end = 20.dp, bottom = 5.dp)
            } else {
                Modifier.padding(start = 15.dp, top = 5.dp, end = 20.dp, bottom = 5.dp)
            }
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            if (expanded) {
                // Color.Unspecified leaves the drawable in its own colors instead of tinting it.
                Icon(painterResource(R.drawable.round_button), contentDescription = null, tint = Color.Unspecified)
            } else {
                // The background is applied before the padding, so the 40.dp circle keeps 10.dp on
                // each side and the program icon is drawn in the inner 20.dp.
                Icon(
                    painterResource(selectedProgram.toDrawable()), contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .background(Colors.onBackgroundQuartery, CircleShape)
                        .padding(10.dp),
                    tint = Color.Black
                )
            }
            Spacer(modifier = Modifier.size(10.dp))
            // When expanded, the row shows a fixed prompt; otherwise it shows the caller's custom
            // name for the program. The fraction caps the text at 90% of the inner row's available
            // width.
            Text(
                text = if (expanded) "Select a program" else getCustomProgramName(selectedProgram),
                modifier = Modifier.fillMaxWidth(0.9f),
                color = localColors.current.brandPrimaryDark,
                fontSize = 22.sp
            )
        }
        // The chevron is the same drawable in both states; only the content to its left changes.
        Icon(painterResource(R.drawable.chevron_down), contentDescription = null, tint = localColors.current.brandPrimaryDark)
    }
}

@Preview
@Composable
fun SelectedProgramPreview() {
    val program =
        ProgramLegacy(
            true,
            false,
            ProgramInstanceKey(ProgramType.AUTO, null, null, 0),
            stringResource(R.string.programs_title),
            0,
            ""
        )
    // Only the collapsed state is previewed, showing the program icon and the fixed label
    // "Automatic".
    SelectedProgram(
        expanded = false,
        setExpanded = {},
        selectedProgram = program,
        getCustomProgramName = { ("Automatic") },
    )
}

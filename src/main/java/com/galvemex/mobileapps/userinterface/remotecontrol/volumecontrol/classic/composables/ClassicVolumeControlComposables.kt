/*
 * Builds the classic volume control screen as one vertically scrolling column: a header inflated
 * from an XML view binding, then the program settings block, then the volume controls. All screen
 * data comes in as StateFlows and every user action goes out through callbacks. The only state
 * kept here is whether scrolling is on. VolumeControls changes that flag through a callback, and
 * the outer column reads it to enable or disable its vertical scroll.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.classic.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.galvemex.audiologicalcore.ActionSide
import com.galvemex.mobileapps.application.ProgramLegacy
import com.galvemex.mobileapps.userinterface.databinding.HearingdevicestatusContainerBinding
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.micattenuation.MicAttenuationState
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data.Slider
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data.SplitJoin
import kotlinx.coroutines.flow.StateFlow

/**
 * Hands each flow and callback to the child that uses it. Program and tab inputs go to
 * ProgramSettings, while slider, split/join, rating and mic attenuation inputs go to
 * VolumeControls.
 */
@Composable
fun ClassicVolumeControl(
    programsState: StateFlow<List<ProgramLegacy>>,
    selectedProgramState: StateFlow<ProgramLegacy?>,
    selectProgram: (programId: String) -> Unit,
    getCustomProgramName: (program: ProgramLegacy) -> String,
    isAutomaticProgramOptionSupportedState: StateFlow<Boolean>,
    isAutomaticProgramOptionAvailableState: StateFlow<Boolean>,
    tabIndexState: StateFlow<Int>,
    onClickBoostConfigurationTab: (tabIndex: Int) -> Unit,
    onRatingClicked: () -> Unit,
    isPatientRatingsAvailableState: StateFlow<Boolean>,
    splitJoinState: StateFlow<SplitJoin>,
    onAttenuateButtonClicked: (sliderSide: ActionSide) -> Unit,
    onValueChanged: (sliderSide: ActionSide, newSliderLevel: Float) -> Unit,
    onValueSet: (sliderSide: ActionSide, newSliderLevel: Float) -> Unit,
    rightSliderState: StateFlow<Slider>,
    leftSliderState: StateFlow<Slider>,
    bothSliderState: StateFlow<Slider>,
    micAttenuationState: StateFlow<MicAttenuationState>
) {
    // Remembered so it survives recomposition. It starts as true, so the screen scrolls until
    // VolumeControls turns it off, and each change recomposes the column with the new enabled
    // value.
    var scrollEnabled by remember { mutableStateOf(true) }

    // Modifier order matters here. The background comes before verticalScroll, so it fills the
    // visible viewport and stays still while scrolling. The bottom padding comes after, so it
    // belongs to the scrolled content and shows below the last control.
    Column(
        modifier = Modifier
            .background(localColors.current.background)
            .verticalScroll(rememberScrollState(), enabled = scrollEnabled)
            .padding(bottom = 10.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeaderFragment(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 10.dp)
            )
            // These arguments are positional, so they must match the order of ProgramSettings'
            // parameters. Swapping the two adjacent StateFlow<Boolean> values would still compile.
            ProgramSettings(
                programsState,
                selectedProgramState,
                selectProgram,
                getCustomProgramName,
                isAutomaticProgramOptionSupportedState,
                isAutomaticProgramOptionAvailableState,
                tabIndexState,
                onClickBoostConfigurationTab
            )
        }
        // The last lambda lets VolumeControls write scrollEnabled. For example, passing false
        // stops the outer column from scrolling until true is passed again.
        VolumeControls(
            onRatingClicked = onRatingClicked,
            isPatientRatingsAvailableState = isPatientRatingsAvailableState,
            splitJoinState = splitJoinState,
            onAttenuateButtonClicked = onAttenuateButtonClicked,
            onValueChanged = onValueChanged,
            onValueSet = onValueSet,
            rightSliderState = rightSliderState,
            leftSliderState = leftSliderState,
            bothSliderState = bothSliderState,
            micAttenuationState = micAttenuationState,
            onSetScrollEnabled = { enabled -> scrollEnabled = enabled }
        )
    }
}

@Composable
fun HeaderFragment(modifier: Modifier = Modifier) {
    // Inflates the layout through the generated binding's inflate function and applies the
    // caller's modifier. No update block is given, so recomposition leaves the inflated views
    // unchanged.
    AndroidViewBinding(HearingdevicestatusContainerBinding::inflate, modifier)
}

/*
 * Builds the advanced volume-control screen in Compose: a header inflated from a view-binding
 * layout, the program selection carousel, balance and tinnitus sliders, and, for an automatic
 * program, a row of boost configuration tabs. Screen data arrives as StateFlows collected here or
 * passed straight to child composables, and every user action goes back out through the lambdas
 * supplied by the caller. The only local state is whether the carousel shows the manage-programs
 * card, which ProgramSelectionComposable reports through a callback and which hides both the
 * sliders and the tabs.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.advanced.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.galvemex.mobileapps.application.ProgramLegacy
import com.galvemex.mobileapps.userinterface.databinding.HearingdevicestatusContainerBinding
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.composables.ProgramsSettingsPreviewTabs
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.isAutomaticProgram
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.composable.ProgramSelectionComposable
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.data.CarouselItem
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data.SliderProps
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.ui.AdvancedVolumeControlSliders

import kotlinx.coroutines.flow.StateFlow

/**
 * Most parameters are forwarded unchanged to ProgramSelectionComposable or
 * AdvancedVolumeControlSliders; only the flows read below decide which sections appear.
 */
@Composable
fun AdvancedVolumeControl(
    programListState: StateFlow<List<CarouselItem>>,
    selectedProgramState: StateFlow<ProgramLegacy?>,
    boostTabIndexState: StateFlow<Int>,
    isAutomaticProgramOptionAvailableState: StateFlow<Boolean>,
    isAutomaticProgramOptionSupportedState: StateFlow<Boolean>,
    onClickSettings: () -> Unit,
    onClickFilter: () -> Unit,
    onClickBoostConfigurationTab: (Int) -> Unit,
    selectProgram: (String) -> Unit,
    onClickOfManagePrograms: () -> Unit,
    comesFromManagePrograms: Boolean,
    carouselScrolled: (String, String) -> Unit,
    onRatingsClicked: () -> Unit,
    isPatientRatingsAvailableState: StateFlow<Boolean>,
    valueBalanceState: StateFlow<Float>,
    canExecuteBalanceState: StateFlow<Boolean>,
    mediaStringState: StateFlow<Int>,
    onChangeBalanceValue: (value: Float) -> Unit,
    onBalanceSliderPressed: (value: Boolean) -> Unit,
    valueTinnitusState: StateFlow<Float>,
    canExecuteTinnitusState: StateFlow<Boolean>,
    onChangeTinnitusValue: (value: Float) -> Unit,
    isAdvancedControlsAvailableState: StateFlow<Boolean>,
    balanceRangeState: StateFlow<ClosedFloatingPointRange<Float>>,
    tinnitusRangeState: StateFlow<ClosedFloatingPointRange<Float>>,
    volumeSliderViewProps: StateFlow<SliderProps>
) {
    // These flows are collected for as long as the composable is in composition, unlike the slider
    // props below.
    val isAutomaticProgramOptionSupported by isAutomaticProgramOptionSupportedState.collectAsState()
    val isAutomaticProgramOptionAvailable by isAutomaticProgramOptionAvailableState.collectAsState()
    val selectedProgram by selectedProgramState.collectAsState()
    val boostTabIndex by boostTabIndexState.collectAsState()
    // Slider props are collected only while the lifecycle is at least STARTED, so updates emitted
    // in the background are not applied until the screen is visible again.
    val props by volumeSliderViewProps.collectAsStateWithLifecycle()
    val programList by programListState.collectAsState()
    // Starts as false and is kept across recompositions, but plain remember does not keep it
    // across a configuration change.
    var isOnManagedProgramsCard by remember { mutableStateOf(false) }
    // True only for a non-null program that passes isAutomaticProgram while the manage-programs
    // card is not shown; for example, an automatic program with the card shown gives false, which
    // hides the boost tabs.
    val isAutomaticProgramSelected =
        selectedProgram != null && selectedProgram!!.isAutomaticProgram() && isOnManagedProgramsCard.not()

    // The outer column scrolls vertically so that the header, the carousel, the sliders and the
    // tabs all stay reachable on short screens.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = localColors.current.background)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            HeaderFragment(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 10.dp)
            )
            // The last argument is the only link from the carousel back to local state; it sets
            // the flag that the sliders and the tab section below depend on.
            ProgramSelectionComposable(
                programListState,
                selectedProgramState,
                onClickSettings,
                onClickFilter,
                selectProgram,
                onClickOfManagePrograms,
                comesFromManagePrograms,
                carouselScrolled,
                onRatingsClicked,
                isPatientRatingsAvailableState,
                isAdvancedControlsAvailableState,
                setIsOnManagedProgramsCard = { isOnManagedProgramsCard = it }
            )
            // With an empty program list or the manage-programs card in view, neither the spacer
            // nor the sliders are composed, so the carousel is the last item in this column.
            if (isOnManagedProgramsCard.not() && programList.isNotEmpty()) {
                Spacer(modifier = Modifier.size(50.dp))
                AdvancedVolumeControlSliders(
                    volumeSliderProps = props,
                    valueBalanceState = valueBalanceState,
                    canExecuteBalanceState = canExecuteBalanceState,
                    mediaStringState = mediaStringState,
                    onChangeBalanceValue = onChangeBalanceValue,
                    onBalanceSliderPressed = onBalanceSliderPressed,
                    valueTinnitusState = valueTinnitusState,
                    canExecuteTinnitusState = canExecuteTinnitusState,
                    onChangeTinnitusValue = onChangeTinnitusValue,
                    balanceRangeState = balanceRangeState,
                    tinnitusRangeState = tinnitusRangeState,
                )
            }
        }
        // All three conditions are needed: an automatic program selected off the manage card,
        // device support for the automatic option, and at least one program in the list.
        if (isAutomaticProgramSelected && isAutomaticProgramOptionSupported && programList.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The selected tab is whatever boostTabIndexState holds; a tap only reports the
                // index through onClickBoostConfigurationTab, so the highlight moves once the flow
                // emits the new value.
                ProgramsSettingsPreviewTabs(
                    selectedTabIndex = boostTabIndex,
                    updateTab = onClickBoostConfigurationTab,
                    isAvailable = isAutomaticProgramOptionAvailable
                )
            }
        }
    }
}

@Composable
fun HeaderFragment(modifier: Modifier = Modifier) {
    // AndroidViewBinding calls inflate with a layout inflater and parent, then hosts the inflated
    // device-status view inside this composable with the given modifier.
    AndroidViewBinding(HearingdevicestatusContainerBinding::inflate, modifier)
}

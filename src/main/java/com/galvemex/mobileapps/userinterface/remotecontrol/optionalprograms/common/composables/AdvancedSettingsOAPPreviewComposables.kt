/*
 * Renders the bottom-sheet screen for previewing and editing a program's advanced settings. It
 * stacks a header, an optional Sound/Equalizer tab row, either a list of sound sliders or the
 * equalizer, and a footer with save and close actions. ProgramsSettingsPreview collects three
 * state flows and picks the visible content from a tab index it keeps in local composition state.
 * Each SoundTabSlider reads its own value flow and sends drags back through that SliderState's
 * callbacks, while equalizer edits and preset taps go to UpdateValueMethods. Two preview functions
 * render the screen with and without sound sliders.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.TabsComposables
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.AdvancedSettingsOAPPreviewViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.ProgramPresetInformation
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.TabInformation
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.equalizer.ProgramsSettingsPreviewEqualizer
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.slider.HorizontalSlidingBar

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Slider, equalizer value and preset data arrive only as flows, and user changes leave only
 * through the callbacks and methods, so this composable keeps no settings of its own beyond the
 * selected tab.
 */
@Composable
internal fun ProgramsSettingsPreview(
    isPreview: Boolean,
    previewTitleText: String,
    onSaveClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    soundSlidersFlow: StateFlow<ImmutableList<AdvancedSettingsOAPPreviewViewModel.SliderState>>,
    valueEqualizerState: StateFlow<List<Int>>,
    equalizerPresetsState: StateFlow<List<ProgramPresetInformation>>,
    methods: AdvancedSettingsOAPPreviewViewModel.UpdateValueMethods?,
) {
    val soundSliders by soundSlidersFlow.collectAsStateWithLifecycle()
    // The derived state turns the slider list into a boolean, so readers of isSoundTabAvailable
    // recompose only when the list switches between empty and non-empty, not on every new list.
    val isSoundTabAvailable by remember { derivedStateOf { soundSliders.isNotEmpty() } }
    // Index 0 is the Sound tab and 1 the Equalizer tab, matching ProgramsSettingsPreviewTabs;
    // plain remember keeps the choice across recompositions only.
    var tabIndex by remember { mutableIntStateOf(0) }
    val equalizerValues by valueEqualizerState.collectAsState()
    val equalizerPresets by equalizerPresetsState.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column {
            BottomSheetHeader(
                previewTitleText,
                onCloseClicked,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
            )
            Spacer(Modifier.size(15.dp))
            // With no sound sliders the tab row is not drawn at all, so the user cannot switch
            // tabs.
            if (isSoundTabAvailable) {
                ProgramsSettingsPreviewTabs(tabIndex, { tabIndex = it })
            }
            Spacer(Modifier.size(10.dp))
            // Both conditions must hold for the sliders to show; for example, with tabIndex still
            // 0 but an empty slider list, the else branch shows the equalizer instead.
            if (tabIndex == 0 && isSoundTabAvailable) {
                Column(Modifier.padding(horizontal = 24.dp)) {
                    Spacer(Modifier.size(20.dp))
                    // Each slider is followed by a 40 dp spacer, including the last one, which
                    // leaves space above the footer.
                    soundSliders.forEach {
                        SoundTabSlider(it)
                        Spacer(Modifier.size(40.dp))
                    }
                }
            } else {
                ProgramsSettingsPreviewEqualizer(
                    valueEqualizer = equalizerValues,
                    updateEqualizer = { methods?.equalizerValueUpdated(it) },
                    equalizerPresets = equalizerPresets,
                    onPresetClicked = { methods?.onPresetClicked(it) }
                )
            }
        }
        // The footer is the second child of the outer SpaceBetween column, so it comes after the
        // whole header and tab content.
        ProgramsSettingsPreviewFooter(
            isPreview,
            onSaveClicked,
            onCloseClicked,
        )
    }
}

/**
 * Draws one sound slider bound to a single SliderState, with its title and end labels given as
 * string resource ids.
 */
@Composable
private fun SoundTabSlider(state: AdvancedSettingsOAPPreviewViewModel.SliderState) {
    // Each slider collects its own value flow, so a change to one value recomposes only that
    // slider.
    val value by state.valueFlow.collectAsStateWithLifecycle()
    val titleStringId = state.titleStringId
    val startLabelStringId = state.startLabelStringId
    val endLabelStringId = state.endLabelStringId
    val forceLeftToRight = state.forceLeftToRight

    HorizontalSlidingBar(
        currentValue = value,
        onValueChanged = state::onValueChanged,
        modifier = Modifier
            .height(50.dp)
            .fillMaxWidth(),
        titleRes = titleStringId,
        bottomLeftTextRes = startLabelStringId,
        bottomRightTextRes = endLabelStringId,
        leftToRight = forceLeftToRight,
        onPressedChanged = state::onPressedChanged
    )
}

/**
 * Renders the screen with two sound sliders, each fixed at 0.5; their callbacks do nothing, so
 * dragging in the preview does not move them.
 */
@PreviewMultipleSize
@Composable
fun ProgramsSettingsPreviewTrue() {
    val dynamicCar = stringResource(R.string.enum_programtype_dynamic_car)
    val listA = MutableStateFlow(listOf<Int>())
    val listB = MutableStateFlow(listOf<ProgramPresetInformation>())
    val soundSliders = MutableStateFlow(
        persistentListOf(
            object : AdvancedSettingsOAPPreviewViewModel.SliderState {
                override val titleStringId = R.string.advancedcontrol_speech_enhancement_title
                override val startLabelStringId = R.string.advancedcontrol_zero
                override val endLabelStringId = R.string.advancedcontrol_hundred
                override val forceLeftToRight = true
                override val valueFlow = MutableStateFlow(0.5f)
                override fun onValueChanged(newValue: Float) {}
                override fun onPressedChanged(isPressed: Boolean) {}
            },
            object : AdvancedSettingsOAPPreviewViewModel.SliderState {
                override val titleStringId = R.string.advancedcontrol_noise_reduction_title
                override val startLabelStringId = R.string.advancedcontrol_zero
                override val endLabelStringId = R.string.advancedcontrol_hundred
                override val forceLeftToRight = true
                override val valueFlow = MutableStateFlow(0.5f)
                override fun onValueChanged(newValue: Float) {}
                override fun onPressedChanged(isPressed: Boolean) {}
            }
        )
    )
    (
            ProgramsSettingsPreview(
                isPreview = true,
                previewTitleText = dynamicCar,
                onSaveClicked = {},
                onCloseClicked = {},
                soundSlidersFlow = soundSliders,
                valueEqualizerState = listA,
                equalizerPresetsState = listB,
                methods = null
            )
            )
}

/**
 * An empty slider list hides the tab row and shows the equalizer with no values and no presets.
 */
@PreviewMultipleSize
@Composable
fun ProgramsSettingsPreviewFalse() {
    val comfortInNoise = stringResource(R.string.enum_programtype_comfort_in_noise)
    val listA = MutableStateFlow(listOf<Int>())
    val listB = MutableStateFlow(listOf<ProgramPresetInformation>())
    val soundSliders = MutableStateFlow(persistentListOf<AdvancedSettingsOAPPreviewViewModel.SliderState>())
    (
            ProgramsSettingsPreview(
                isPreview = false,
                previewTitleText = comfortInNoise,
                onSaveClicked = {},
                onCloseClicked = {},
                soundSlidersFlow = soundSliders,
                valueEqualizerState = listA,
                equalizerPresetsState = listB,
                methods = null
            )
            )
}

/**
 * Supplies the fixed two-tab row and hands the selection and change callback to TabsComposables.
 */
@Composable
internal fun ProgramsSettingsPreviewTabs(tabIndex: Int, updateTab: (Int) -> Unit, modifier: Modifier =
    Modifier
) {
    // The tab ids 0 and 1 must stay in step with the tabIndex == 0 check in
    // ProgramsSettingsPreview; the list is rebuilt on each recomposition.
    val tabs = listOf(TabInformation(0, R.string.advancedcontrol_sound),
        TabInformation(1, R.string.advancedcontrol_equalizer))
    TabsComposables(tabs, tabIndex, updateTab, modifier)
}

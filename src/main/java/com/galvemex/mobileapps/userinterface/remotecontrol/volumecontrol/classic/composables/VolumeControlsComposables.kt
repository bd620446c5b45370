/*
 * Lays out the classic screen's volume group at the bottom end of a full-width column and feeds
 * the advanced slider control from the collected state flows. Each side's slider state is paired
 * with that side's mic attenuation by sliderSide before going into SliderProps. Value changes and
 * set values pass straight through to the caller's callbacks. Mute clicks are tagged with the side
 * they came from.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.classic.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galvemex.audiologicalcore.ActionSide
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.FloatingActionButton
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.micattenuation.MicAttenuationSide
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.micattenuation.MicAttenuationState
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data.Slider
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data.SliderProps
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data.SliderSide
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data.SplitJoin
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.ui.AdvancedVolumeControlSliders
import kotlinx.coroutines.flow.StateFlow

/**
 * The classic screen's volume group: the rating button while ratings are available, then the
 * volume sliders of the advanced control (mute, both sides or left and right, split/join) on the
 * slider manager's states, without its balance and tinnitus. While a volume slider is pressed the
 * screen does not scroll.
 */
@Composable
fun VolumeControls(
    onRatingClicked: () -> Unit,
    isPatientRatingsAvailableState: StateFlow<Boolean>,
    splitJoinState: StateFlow<SplitJoin>,
    onAttenuateButtonClicked: (sliderSide: ActionSide) -> Unit,
    onValueChanged: (sliderSide: ActionSide, newSliderLevel: Float) -> Unit,
    onValueSet: (sliderSide: ActionSide, newSliderLevel: Float) -> Unit,
    rightSliderState: StateFlow<Slider>,
    leftSliderState: StateFlow<Slider>,
    bothSliderState: StateFlow<Slider>,
    micAttenuationState: StateFlow<MicAttenuationState>,
    onSetScrollEnabled: (enabled: Boolean) -> Unit,
) {
    // collectAsState starts from each flow's current value and recomposes the group on every later
    // emission. The flows are independent, so any one of them changing redraws the whole column.
    val isPatientRatingsAvailable by isPatientRatingsAvailableState.collectAsState()
    val splitJoin by splitJoinState.collectAsState()
    val rightSlider by rightSliderState.collectAsState()
    val leftSlider by leftSliderState.collectAsState()
    val bothSlider by bothSliderState.collectAsState()
    // Holds the both, right and left attenuation sides, each paired below with the slider of the
    // same side.
    val micAttenuation by micAttenuationState.collectAsState()

    // Bottom arrangement and end alignment put the rating button above the sliders, against the
    // end edge.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.End
    ) {
        // When ratings are not available, neither the button nor its gap is added, and the sliders
        // are the only content.
        if (isPatientRatingsAvailable) {
            FloatingActionButton(
                R.drawable.feedback_positive,
                R.string.rating_button,
                Modifier.padding(horizontal = 12.dp),
                onClick = onRatingClicked
            )
            // 20 dp gap between the rating button and the sliders.
            Spacer(Modifier.size(20.dp))
        }
        // Each mute click carries a fixed ActionSide, so a tap on the right mute always reports
        // RIGHT. isSplit and isSplitSupported come from splitJoin, whose onSplitJoinClicked is
        // passed on unchanged. onVolumeSliderPressed inverts the press: a press calls
        // onSetScrollEnabled(false) and a release calls it with true.
        AdvancedVolumeControlSliders(
            volumeSliderProps = SliderProps(
                both = sliderSide(bothSlider, micAttenuation.both) { onAttenuateButtonClicked(ActionSide.BOTH) },
                right = sliderSide(rightSlider, micAttenuation.right) { onAttenuateButtonClicked(ActionSide.RIGHT) },
                left = sliderSide(leftSlider, micAttenuation.left) { onAttenuateButtonClicked(ActionSide.LEFT) },
                isSplit = splitJoin.isSplit,
                isSplitSupported = splitJoin.showSplitJoin,
                onSplitClicked = splitJoin.onSplitJoinClicked,
                onSlideValueChanged = onValueChanged,
                onSliderValueSet = onValueSet
            ),
            onVolumeSliderPressed = { pressed -> onSetScrollEnabled(!pressed) }
        )
    }
}

/**
 * A side as the sliders show it: mute offered where attenuation is supported and available,
 * input taken while the slider is enabled and can execute.
 */
private fun sliderSide(slider: Slider, micAttenuationSide: MicAttenuationSide, onMuteClicked: () -> Unit) = SliderSide(
    canMute = micAttenuationSide.isSupported && micAttenuationSide.isAvailable,
    isEnabled = slider.enabled && slider.canExecute,
    rangeMic = slider.valueRange,
    currentValue = slider.currentValue,
    defaultValue = slider.nominalValue,
    isMuted = micAttenuationSide.isAttenuated,
    onMuteClicked = onMuteClicked
)

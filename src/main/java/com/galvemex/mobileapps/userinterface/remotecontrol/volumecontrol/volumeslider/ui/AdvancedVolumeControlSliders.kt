/*
 * Draws the volume panel as one row: a column of mute buttons, a column of volume sliders with
 * optional balance and tinnitus sliders below them, and an optional split/join button. All data
 * comes in through SliderProps, and user input goes back out through its callbacks, tagged with
 * ActionSide BOTH, LEFT or RIGHT. When joined, one mute button and one slider drive a single
 * channel entry. When split, a right-side mute button and slider animate in beside the left ones.
 * The mute and split flags are copied from the props into remembered state on every recomposition,
 * and the slider lambdas read that state when they run.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.galvemex.audiologicalcore.ActionSide
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.FloatingActionButton
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.slider.HorizontalSlidingBar
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.advanced.composables.BalanceSliderBar
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.advanced.composables.TinnitusSliderBar
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data.SliderProps

import kotlinx.coroutines.flow.StateFlow
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Only volumeSliderProps is required; every other flow defaults to null and every other callback
 * to a no-op. Balance needs four non-null flows and tinnitus three, otherwise their slider is left
 * out. onVolumeSliderPressed is shared by the left and right volume sliders.
 */
@Composable
fun AdvancedVolumeControlSliders(
    volumeSliderProps : SliderProps,

    valueBalanceState : StateFlow<Float>? = null,
    canExecuteBalanceState : StateFlow<Boolean>? = null,
    mediaStringState : StateFlow<Int>? = null,
    onChangeBalanceValue : (Float) -> (Unit) = {},
    onBalanceSliderPressed : (Boolean) -> (Unit) = {},

    valueTinnitusState: StateFlow<Float>? = null,
    canExecuteTinnitusState: StateFlow<Boolean>? = null,
    onChangeTinnitusValue: (Float) -> (Unit) = {},

    balanceRangeState: StateFlow<ClosedFloatingPointRange<Float>>? = null,
    tinnitusRangeState: StateFlow<ClosedFloatingPointRange<Float>>? = null,
    onVolumeSliderPressed: (Boolean) -> Unit = {},
) {

    // The remembered values only seed the first composition, because the assignments below
    // overwrite them with the current props each time. isSplit is backed by MutableState, so the
    // remembered slide lambdas read its latest value at call time rather than a captured copy.
    var isSplit by remember {mutableStateOf(volumeSliderProps.isSplit)}
    var isBothMuted by remember{mutableStateOf(volumeSliderProps.both.isMuted)}
    var isLeftMuted by remember{mutableStateOf(volumeSliderProps.left.isMuted)}
    var isRightMuted by remember{mutableStateOf(volumeSliderProps.right.isMuted)}
    var isSplitSupported by remember {mutableStateOf(volumeSliderProps.isSplitSupported)}
    // Without these reassignments, remember would keep the values from the first composition and
    // the buttons would stop following prop changes.
    isBothMuted = volumeSliderProps.both.isMuted
    isLeftMuted = volumeSliderProps.left.isMuted
    isRightMuted = volumeSliderProps.right.isMuted
    isSplit = volumeSliderProps.isSplit
    isSplitSupported = volumeSliderProps.isSplitSupported

    // Picks the split button icon. Supported and split gives split_channels_single, supported and
    // joined gives split_channels_double, and unsupported gives null, which leaves out the whole
    // split button column further down.
    val splitIconId =
        when {
            isSplitSupported && isSplit -> R.drawable.split_channels_single

            isSplitSupported && !isSplit -> R.drawable.split_channels_double

            else -> {
                null
            }
        }

    // Pairs the channel that the first mute button and first slider act on with its mute flag. For
    // example, joined with isMonauralPairing false gives both. Joined with isMonauralPairing true
    // and left.isEnabled true gives left. Joined with monaural pairing but left disabled gives
    // both again. Split always gives left.
    val volumeMuteProps =
        if (
            !volumeSliderProps.isSplit && (
                !volumeSliderProps.isMonauralPairing || !volumeSliderProps.left.isEnabled
            )
        ) {
            Pair(volumeSliderProps.both, isBothMuted)
        }
        else {
            Pair(volumeSliderProps.left, isLeftMuted)
        }

    //add Padding before slider
    val paddingModifierForSliderSpace =
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)

    // region: Group of buttons
    Row(
        modifier = paddingModifierForSliderSpace,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        //region Column 1
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Follows volumeMuteProps. When muted it shows the mute_on icon, the unmute text and a
            // dark background, and a click calls that channel's onMuteClicked. It is enabled only
            // by that channel's canMute.
            FloatingActionButton(
                iconRes = if (volumeMuteProps.second)
                    R.drawable.mute_on_btn
                else
                    R.drawable.mute_off_btn,
                textRes = if (volumeMuteProps.second)
                    R.string.volumecontrol_unmute
                else
                    R.string.volumecontrol_mute,
                onClick = volumeMuteProps.first.onMuteClicked,
                enabled = volumeMuteProps.first.canMute,
                backgroundColor = if (volumeMuteProps.second)
                    colorResource(R.color.text_color_primary_dark)
                else
                    colorResource(R.color.background_default),
                iconColor = if (volumeMuteProps.second)
                    LocalColors.current.secondaryText
                else
                    LocalColors.current.brandPrimaryDark,
            )

            Spacer(Modifier.size(10.dp))

            // The right mute button is shown only in split mode. It reads isRightMuted and
            // right.canMute directly, not volumeMuteProps.
            AnimatedVisibility(visible = isSplit)
            {
                FloatingActionButton(
                    iconRes = if (isRightMuted)
                        R.drawable.mute_on_btn
                    else
                        R.drawable.mute_off_btn,
                    textRes = if (isRightMuted)
                        R.string.volumecontrol_unmute
                    else
                        R.string.volumecontrol_mute,
                    onClick = volumeSliderProps.right.onMuteClicked,
                    enabled = volumeSliderProps.right.canMute,
                    backgroundColor = if (isRightMuted)
                        colorResource(R.color.text_color_primary_dark)
                    else
                        colorResource(R.color.background_default),
                    iconColor = if (isRightMuted)
                        LocalColors.current.secondaryText
                    else
                        LocalColors.current.brandPrimaryDark,
                )
            }
        }

        //endregion Column 1

        //add Padding before slider
        val paddingModifierColumnMute =
            Modifier
                .fillMaxWidth(.83f)
        // Takes 83% of the width the row still has, leaving space for the split button column
        // after it.
        Column(
            modifier = paddingModifierColumnMute,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //region Slider Left

            val sliderLeftEnabled =
                if (volumeSliderProps.isSplit)
                    // In split mode the left slider is enabled only when left is unmuted. When
                    // joined it checks isBothMuted, even when volumeMuteProps picked left for a
                    // monaural pairing. In both cases the isEnabled flag comes from
                    // volumeMuteProps.first.
                    !isLeftMuted && volumeMuteProps.first.isEnabled
                else
                    !isBothMuted && volumeMuteProps.first.isEnabled

            // Keyed on volumeSliderProps, so the slider gets the same lambda until the props
            // object changes. The side is chosen at call time: LEFT when split, BOTH when joined.
            // So a joined monaural pairing shows left's value but sends BOTH.
            val onSlideLeft = remember(volumeSliderProps) {
                { value :Float ->
                    if (isSplit)
                        volumeSliderProps.onSlideValueChanged(ActionSide.LEFT, value)
                    else volumeSliderProps.onSlideValueChanged(ActionSide.BOTH, value)
                }
            }
            // Applies the same LEFT-or-BOTH rule as onSlideLeft, but for the onValueSet callback,
            // which goes to onSliderValueSet.
            val onSetLeft = remember(volumeSliderProps) {
                { value :Float->
                    if (isSplit)
                        volumeSliderProps.onSliderValueSet(ActionSide.LEFT, value)
                    else volumeSliderProps.onSliderValueSet(ActionSide.BOTH, value)
                }
            }
            // Value, range and default come from the channel in volumeMuteProps. A title is set
            // only in split mode, so the joined slider has none.
            HorizontalSlidingBar(
                currentValue = volumeMuteProps.first.currentValue,
                onValueChanged = onSlideLeft,
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth()
                    .zIndex(1f),
                onValueSet = onSetLeft,
                thumbRadius = 22.dp,
                enabled = sliderLeftEnabled,
                valueRange = volumeMuteProps.first.rangeMic,
                defaultValue = volumeMuteProps.first.defaultValue,
                titleRes = if (volumeSliderProps.isSplit)
                    R.string.advancedcontrol_mic_split_left_title
                else
                    null,
                showValueInThumb = true,
                colors = listOf(
                    LocalColors.current.sliderGradientLeft1,
                    LocalColors.current.sliderGradientLeft2
                ),
                onPressedChanged = onVolumeSliderPressed
            )

            Spacer(Modifier.size(30.dp))
            //endregion Slider Left

            //region Slider Right
            AnimatedVisibility(visible = isSplit)
            {
                    // This column exists only while split, so the right-side lambdas below are
                    // remembered only while it is visible.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Uses the right channel's own mute state and enabled flag; it has no
                        // joined-mode case.
                        val sliderRightEnabled =
                                !isRightMuted && volumeSliderProps.right.isEnabled

                        // Always reports RIGHT, since this slider is composed only in split mode.
                        val onSlideRight = remember(volumeSliderProps) {
                            { value :Float ->
                                    volumeSliderProps.onSlideValueChanged(ActionSide.RIGHT, value)
                            }
                        }
                        val onSetRight = remember(volumeSliderProps) {
                            { value :Float->
                                volumeSliderProps.onSliderValueSet(ActionSide.RIGHT, value)
                            }
                        }

                        // Reads the value, range and default from right and uses the right
                        // gradient colours, so the two split sliders can be told apart.
                        HorizontalSlidingBar(

                            currentValue = volumeSliderProps.right.currentValue,
                            onValueChanged = onSlideRight,
                            modifier = Modifier
                                .height(50.dp)
                                .fillMaxWidth()
                                .zIndex(1f),
                            onValueSet = onSetRight,
                            thumbRadius = 22.dp,
                            enabled = sliderRightEnabled,
                            valueRange = volumeSliderProps.right.rangeMic,
                            defaultValue = volumeSliderProps.right.defaultValue,
                            titleRes = R.string.advancedcontrol_mic_split_right_title,
                            showValueInThumb = true,
                            colors = listOf(
                                LocalColors.current.sliderGradientRight1,
                                LocalColors.current.sliderGradientRight2
                            ),
                            onPressedChanged = onVolumeSliderPressed,
                        )

                        Spacer(Modifier.size(30.dp))
                    }
            }
            //endregion Slider Right

// region: Group of sliders

            // The classic screen has no balance or tinnitus: it passes none of their states.
            if (valueBalanceState != null && canExecuteBalanceState != null && mediaStringState != null && balanceRangeState != null)
            // The null check above smart-casts the nullable flows, so they can be passed
            // positionally here. A screen that passes none of them gets no balance slider.
            BalanceSliderBar(
                valueBalanceState,
                canExecuteBalanceState,
                mediaStringState,
                onChangeBalanceValue,
                onBalanceSliderPressed,
                balanceRangeState
            )

            // Needs only three states, since tinnitus has no media-string flow; any one of them
            // being null leaves the slider out.
            if (valueTinnitusState != null && canExecuteTinnitusState != null && tinnitusRangeState != null)
            TinnitusSliderBar(
                valueTinnitusState,
                canExecuteTinnitusState,
                onChangeTinnitusValue,
                tinnitusRangeState
            )


//endregion Group of sliders

        }

        // region: Split button
        splitIconId?.let {
            // Reached only when splitIconId is non-null, that is, when split is supported.
            Spacer(Modifier.size(2.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A click calls onSplitClicked in either mode. The label says join while split and
                // split while joined. The button drops to 0.38 alpha when right.canMute is false.
                FloatingActionButton(
                    iconRes = it,
                    textRes = if (isSplit)
                        R.string.volume_control_join
                    else
                        R.string.volume_control_split,
                    onClick = { volumeSliderProps.onSplitClicked() },
                    modifier = Modifier.alpha(
                        if (volumeSliderProps.right.canMute)
                            1f
                        else
                            0.38f
                    ),
                    backgroundColor = colorResource(R.color.background_default)
                )


            }
        }
        //endregion: Split button
    }
    //endregion: Group of buttons

}

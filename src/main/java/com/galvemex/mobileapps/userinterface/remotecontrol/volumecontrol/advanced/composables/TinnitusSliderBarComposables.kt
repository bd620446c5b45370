/*
 * Renders a tinnitus noiser slider driven by caller-supplied StateFlows for value, visibility and
 * range. Its bottom labels are fixed resources. Slider changes go to onChangeTinnitusValue, and
 * the caller must update the value flow for the thumb to move. Unlike the balance slider, it
 * passes no press-change callback.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.advanced.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.slider.HorizontalSlidingBar

import kotlinx.coroutines.flow.StateFlow

@Composable
fun TinnitusSliderBar(
    valueTinnitusState: StateFlow<Float>,
    canExecuteTinnitusState: StateFlow<Boolean>,
    onChangeTinnitusValue: (Float) -> Unit,
    tinnitusRangeState: StateFlow<ClosedFloatingPointRange<Float>>
) {
    // collectAsState keeps collecting for as long as this stays in composition, whatever the
    // lifecycle state, unlike collectAsStateWithLifecycle.
    val valueTinnitus by valueTinnitusState.collectAsState()
    val canExecuteTinnitus by canExecuteTinnitusState.collectAsState()
    val tinnitusRange by tinnitusRangeState.collectAsState()

    // A false flag removes both the slider and the spacer from the layout.
    if (canExecuteTinnitus) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both bottom labels are fixed resources chosen independently of tinnitusRange, so
            // changing the range does not change the labels.
            HorizontalSlidingBar(
                currentValue = valueTinnitus,
                onValueChanged = onChangeTinnitusValue,
                titleRes = R.string.advancedcontrol_tinnitusnoiser,
                bottomLeftTextRes = R.string.advancedcontrol_zero,
                bottomRightTextRes = R.string.advancedcontrol_hundred,
                valueRange = tinnitusRange,
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth()
            )
            // Adds a 10 dp gap below the slider, present only while the slider is shown.
            Spacer(Modifier.size(10.dp))
        }
    }
}

/*
 * Renders a balance slider whose value, visibility flag, right-hand label resource and range all
 * come from StateFlows the caller supplies. Value changes and press changes go straight to the
 * caller's callbacks. The caller owns the state, so it must push new values into the flows for the
 * slider to move.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.advanced.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.slider.HorizontalSlidingBar

import kotlinx.coroutines.flow.StateFlow

@Composable
fun BalanceSliderBar(
    valueBalanceState: StateFlow<Float>,
    canExecuteBalanceState: StateFlow<Boolean>,
    mediaStringState: StateFlow<Int>,
    onChangeBalanceValue: (Float) -> Unit,
    onPressedChanged: (Boolean) -> Unit,
    balanceRangeState: StateFlow<ClosedFloatingPointRange<Float>>,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle owner is below STARTED.
    // Because these are StateFlows, the latest value is picked up again on resume.
    val valueBalance by valueBalanceState.collectAsStateWithLifecycle()
    val canExecuteBalance by canExecuteBalanceState.collectAsStateWithLifecycle()
    val mediaString by mediaStringState.collectAsStateWithLifecycle()
    val balanceRange by balanceRangeState.collectAsStateWithLifecycle()

    // When the flag is false, nothing is emitted, not even the trailing spacer, so the row
    // collapses instead of showing a disabled slider.
    if (canExecuteBalance) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // mediaString is an Int used as the string resource id for the right label, so its
            // flow must hold a valid resource id. The range is passed on unchanged, and the value
            // is not clamped here.
            HorizontalSlidingBar(
                currentValue = valueBalance,
                onValueChanged = onChangeBalanceValue,
                titleRes = R.string.advancedcontrol_ambientbalance,
                bottomLeftTextRes = R.string.advancedcontrol_surrounding,
                bottomRightTextRes = mediaString,
                valueRange = balanceRange,
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth(),
                onPressedChanged = onPressedChanged
            )
            // Adds 10 dp of space below the 50 dp slider, only while it is shown.
            Spacer(Modifier.size(10.dp))
        }
    }
}

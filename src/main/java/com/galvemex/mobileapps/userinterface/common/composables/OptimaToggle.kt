/*
 * Draws a labelled switch row for a toggle setting, driven either by a ToggleState or by plain
 * values. The ToggleState overload collects its checked flow with lifecycle awareness, resolves
 * the name and description string resources, and forwards everything to the stateless overload.
 * That overload lays out the switch beside a column of two texts.
 */
package com.galvemex.mobileapps.userinterface.common.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ToggleState
import com.galvemex.mobileapps.userinterface.designsystem.AllPreviews
import com.galvemex.mobileapps.userinterface.designsystem.Colors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

@Composable
fun OptimaToggle(toggleState: ToggleState, modifier: Modifier = Modifier) {
    // The collected value is nullable: null gives a disabled, unchecked switch, true gives an
    // enabled, checked one, and false gives an enabled, unchecked one.
    val checked by toggleState.checked.collectAsStateWithLifecycle()
    OptimaToggle(
        stringResource(toggleState.nameStringId),
        stringResource(toggleState.descriptionStringId),
        // The switch stays disabled until a checked value is known
        checked != null,
        checked == true,
        toggleState::onCheckedChanged,
        modifier
    )
}

/**
 * Stateless: the switch shows exactly the passed checked value and only reports taps through
 * onCheckedChanged, so it will not move unless the caller feeds a new checked value back in.
 */
@Composable
fun OptimaToggle(
    name: String,
    description: String,
    enabled: Boolean,
    checked: Boolean,
    onCheckedChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // Only the checked track and the unchecked thumb, track and border are overridden; every
        // other switch color keeps the SwitchDefaults value.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChanged,
            modifier = Modifier.padding(end = dimensionResource(R.dimen.all_small_margin)),
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedTrackColor = localColors.current.brandPrimary,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = Colors.brandDarkGrey,
                uncheckedBorderColor = Color.Transparent
            )
        )
        // Both columns are top-aligned, so the name sits level with the top of the switch and the
        // description stacks beneath it.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(name, style = localTextStyle.current.buttonTitle)
            Text(description, style = localTextStyle.current.titleExtraSmall)
        }
    }
}

@AllPreviews
@Composable
fun PreviewInsightsToggle() {
    Column {
        // The nested loops render four rows, with enabled on the outer loop and checked on the
        // inner one. The callback does nothing, so tapping a preview switch never changes its
        // state.
        listOf(true, false).forEach { enabled ->
            listOf(true, false).forEach { checked ->
                OptimaToggle(
                    "Name (${if (checked) "Checked" else "Unchecked"})",
                    "Description (${if (enabled) "Enabled" else "Disabled"})",
                    enabled,
                    checked,
                    onCheckedChanged = {}
                )
            }
        }
    }
}

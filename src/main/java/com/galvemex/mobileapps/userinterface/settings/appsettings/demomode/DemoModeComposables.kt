/*
 * Draws the demo-mode settings screen inside a scrollable column: a description, then a row
 * holding a switch and its label. Both StateFlows are collected as Compose state, so the screen
 * recomposes whenever either flow emits. The composable keeps no state of its own. What the switch
 * shows comes from the flows it is given, and taps go to onDemoModeSwitchClicked unchanged.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.demomode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.BrandColor
import com.galvemex.mobileapps.userinterface.designsystem.Components
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

import kotlinx.coroutines.flow.StateFlow

@Composable
fun DemoModeScreen(
    isDemoModeEnabledState: StateFlow<Boolean>,
    canExecuteSetDemoIsEnabledState: StateFlow<Boolean>,
    onDemoModeSwitchClicked: (Boolean) -> Unit
) {
    // Because these are StateFlows, collectAsState starts from the flow's current value and needs
    // no separate initial value.
    val isDemoModeEnabled by isDemoModeEnabledState.collectAsState()
    val canExecuteSetDemoIsEnabled by canExecuteSetDemoIsEnabledState.collectAsState()

    // Modifier order matters here. The background comes before the padding, so it fills the padded
    // margin too. The padding comes before verticalScroll, so the 24dp side insets stay fixed
    // while the content scrolls inside them.
    Column(
        modifier = Modifier
            .background(localColors.current.background)
            .padding(
                start = 24.dp,
                top = 10.dp,
                end = 24.dp
            )
            .verticalScroll(
                rememberScrollState()
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.demo_mode_switch_description),
            style = localTextStyle.current.descriptionMedium
        )
        Spacer(Modifier.size(5.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The two collected values and the callback are passed to Components.Switch as they
            // are, together with the brand accent color.
            Components.Switch(isDemoModeEnabled, canExecuteSetDemoIsEnabled, onDemoModeSwitchClicked, BrandColor.brandAccentColor)
            Spacer(Modifier.size(5.dp))
            Text(
                text = stringResource(R.string.appsettings_demomode),
                style = localTextStyle.current.titleSmall
            )
        }
    }
}

/*
 * Holds a composable lambda with a RowScope receiver that shows the localized activate-insights
 * string as text with 8 dp padding, so it only runs inside a Row-scoped content slot, such as a
 * Material 3 Button's content.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors

/**
 * The color comes from LocalColors.current at composition time, so the text takes secondaryText
 * from whichever palette the nearest provider supplies.
 */
internal val ActivateInsightsButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.ads_button_activate_insights),
        modifier = Modifier.padding(8.dp),
        color = LocalColors.current.secondaryText,
    )
}

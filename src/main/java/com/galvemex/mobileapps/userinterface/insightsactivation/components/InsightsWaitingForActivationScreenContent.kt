/*
 * Wraps InsightsWaitingForActivationScreen, called with no arguments, as a parameterless
 * composable lambda value.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation.components

import androidx.compose.runtime.Composable

internal val InsightsWaitingForActivationScreenContent: @Composable () -> Unit = {
    InsightsWaitingForActivationScreen()
}

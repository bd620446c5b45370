package com.galvemex.mobileapps.userinterface.insightsactivation.components

import androidx.compose.runtime.Composable

/**
 * Fixed short title and message exercise the error screen with minimal text.
 */
internal val InsightsErrorScreenLambda1: @Composable () -> Unit = {
    InsightsErrorScreen(
        title = "Title",
        message = "Message"
    )
}

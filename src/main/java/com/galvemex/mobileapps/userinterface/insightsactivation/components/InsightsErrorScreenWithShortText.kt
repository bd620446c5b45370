/*
 * The short-text counterpart of the long variant: renders InsightsErrorScreen with a one-word
 * hard-coded title and message.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation.components

import androidx.compose.runtime.Composable

internal val InsightsErrorScreenWithShortText: @Composable () -> Unit = {
    InsightsErrorScreen(
        title = "Title",
        message = "Message"
    )
}

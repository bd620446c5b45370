/*
 * Renders InsightsErrorScreen with a long hard-coded title and message, giving a fixed case for
 * seeing how long text lays out.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation.components

import androidx.compose.runtime.Composable

internal val InsightsErrorScreenWithLongText: @Composable () -> Unit = {
    InsightsErrorScreen(
        title = "Title that is really quite long but actually even longer",
        message = "Message that is also really quite a bit longer than it could be",
    )
}

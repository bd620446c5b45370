/*
 * Renders InsightsNotActivatedScreen with the empty handler as onClickActivate, so any call of
 * that callback has no effect.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation.components

import androidx.compose.runtime.Composable

internal val InsightsNotActivatedScreenWithEmptyAction: @Composable () -> Unit = {
    InsightsNotActivatedScreen(
        onClickActivate = InsightsNotActivatedScreenEmptyAction,
    )
}

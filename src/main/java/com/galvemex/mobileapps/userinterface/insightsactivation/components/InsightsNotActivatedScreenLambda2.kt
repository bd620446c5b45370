package com.galvemex.mobileapps.userinterface.insightsactivation.components

import androidx.compose.runtime.Composable

/**
 * Renders the not-activated screen with clicks ignored via the empty action.
 */
internal val InsightsNotActivatedScreenLambda2: @Composable () -> Unit = {
    InsightsNotActivatedScreen(
        onClickActivate = InsightsNotActivatedScreenEmptyAction,
    )
}

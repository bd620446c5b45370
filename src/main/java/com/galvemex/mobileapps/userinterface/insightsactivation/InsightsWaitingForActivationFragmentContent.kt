/*
 * Exposes one composable that draws InsightsWaitingForActivationScreen with its defaults. Because
 * the object holds it in a val, every caller that sets it as content gets the same lambda.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import androidx.compose.runtime.Composable
import com.galvemex.mobileapps.userinterface.insightsactivation.components.InsightsWaitingForActivationScreen

@Suppress("ObjectPropertyNaming", "MaxLineLength")
internal object InsightsWaitingForActivationFragmentContent {
    /**
     * Holds one shared composable lambda that shows the waiting-for-activation screen, so each use
     * can reuse the same instance.
     */
    val waitingScreen: @Composable () ->Unit = @Composable {
        InsightsWaitingForActivationScreen()
    }
}

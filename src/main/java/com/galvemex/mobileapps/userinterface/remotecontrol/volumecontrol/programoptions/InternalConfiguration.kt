/*
 * Defines one state of the Comfort/Clarity option. Each update method returns the state to move to
 * rather than changing the current one.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programoptions

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.application.SteeringOverride

/**
 * InternalConfiguration
 *
 * Manage configurations for each selection
 */
interface InternalConfiguration {
    val shouldResetLayout: Boolean

    val configuration: SteeringOverride

    fun updateOnComfortSelected(): InternalConfiguration

    fun updateOnClaritySelected(): InternalConfiguration

    /**
     * DefaultConfiguration implements both logging hooks as no-ops.
     */
    fun logSelectionAnalytics(analyticsLogger: AnalyticsLogger)

    fun logUnselectedAnalytics(analyticsLogger: AnalyticsLogger)
}

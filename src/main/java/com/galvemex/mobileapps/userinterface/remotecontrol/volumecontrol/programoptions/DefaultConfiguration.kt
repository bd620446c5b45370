/*
 * Represents the state with neither boost on, mapping to SteeringOverride.NONE. Selecting Comfort
 * or Clarity moves to that configuration.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programoptions

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.application.SteeringOverride

/**
 * DefaultConfig
 *
 * Definitions and behavior for when neither Comfort nor Clarity is selected.
 */
object DefaultConfiguration: InternalConfiguration {
    /**
     * Of the three configurations, only this one sets shouldResetLayout to true.
     */
    override val shouldResetLayout: Boolean = true

    override val configuration: SteeringOverride
        get() = SteeringOverride.NONE

    override fun updateOnComfortSelected(): InternalConfiguration = ComfortConfiguration

    override fun updateOnClaritySelected(): InternalConfiguration = ClarityConfiguration

    /**
     * Both analytics hooks log nothing in this state.
     */
    override fun logSelectionAnalytics(analyticsLogger: AnalyticsLogger) {}

    override fun logUnselectedAnalytics(analyticsLogger: AnalyticsLogger) {}
}

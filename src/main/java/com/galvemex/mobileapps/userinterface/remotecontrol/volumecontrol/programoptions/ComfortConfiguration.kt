/*
 * Represents the state where Comfort boost is on, mapping to SteeringOverride.COMFORT_BOOST.
 * Selecting Comfort again returns to DefaultConfiguration, and selecting Clarity switches straight
 * to ClarityConfiguration, so the two boosts are never both on.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programoptions

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.application.SteeringOverride

/**
 * ComfortConfig
 *
 * Definitions and behavior for when Comfort switch state ON.
 */
object ComfortConfiguration: InternalConfiguration {
    override val shouldResetLayout: Boolean = false

    override val configuration: SteeringOverride
        get() = SteeringOverride.COMFORT_BOOST

    override fun updateOnComfortSelected(): InternalConfiguration = DefaultConfiguration

    override fun updateOnClaritySelected(): InternalConfiguration = ClarityConfiguration

    /**
     * Selection and unselection share one event, Event.automatComfortBoost, and differ only in the
     * Parameter.value string "ON" or "OFF".
     */
    override fun logSelectionAnalytics(analyticsLogger: AnalyticsLogger) {
        internalLogAnalytics(analyticsLogger, "ON")
    }

    override fun logUnselectedAnalytics(analyticsLogger: AnalyticsLogger) {
        internalLogAnalytics(analyticsLogger, "OFF")
    }

    private fun internalLogAnalytics(analyticsLogger: AnalyticsLogger, valueString: String) {
        // A fresh builder is made from the same logger for each event.
        val builder = analyticsLogger.makeEventBuilder()
        builder.withString(
            Parameter.value,
            valueString
        )
        analyticsLogger.logEvent(Event.automatComfortBoost, builder)
    }
}

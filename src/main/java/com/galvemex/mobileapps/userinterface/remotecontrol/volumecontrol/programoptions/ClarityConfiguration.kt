/*
 * Represents the state where Clarity boost is on, mapping to SteeringOverride.CLARITY_BOOST.
 * Selecting Clarity again returns to DefaultConfiguration, and selecting Comfort switches straight
 * to ComfortConfiguration, so the two boosts are never both on.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programoptions

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.application.SteeringOverride

/**
 * ClarityConfig
 *
 * Definitions and behavior for when Clarity switch state ON.
 */
object ClarityConfiguration: InternalConfiguration {
    override val shouldResetLayout: Boolean = false

    override val configuration: SteeringOverride
        get() = SteeringOverride.CLARITY_BOOST

    override fun updateOnComfortSelected(): InternalConfiguration = ComfortConfiguration

    override fun updateOnClaritySelected(): InternalConfiguration = DefaultConfiguration

    /**
     * Selection and unselection share one event, Event.automatClarityBoost, and differ only in the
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
        analyticsLogger.logEvent(Event.automatClarityBoost, builder)
    }
}

/*
 * Writes verbose platform log lines and analytics events for remote control value changes. The two
 * logNewSliderValues overloads and logNewEqualizerValues write a tagged verbose line with the
 * numeric value. They then send one analytics event whose value parameter is the host analytics
 * string and whose program parameter is the active program name, so the raw number reaches only
 * the platform log. All other methods only write verbose lines about received values, ranges,
 * availability, sides and canExecute states. Each message begins with the caller-supplied tag
 * followed by a colon.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol

import com.galvemex.audiologicalcore.ActionSide
import com.galvemex.audiologicalcore.ActionSideCollection
import com.galvemex.audiologicalcore.Sides
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.application.CanExecuteActionSideCollection
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.DiscreteRange
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger

import java.util.ArrayList

/**
 * Holds no state besides the two injected loggers.
 */
class RemoteControlValueUpdateLogHelper(private val platformLogger: PlatformLogger, private val analyticsLogger: AnalyticsLogger) {

    /**
     * For example, value 0.5 with tag "Bass" logs "Bass: Setting new slider value: 0.5". The
     * analytics event then carries only the two strings.
     */
    fun logNewSliderValues(event: Event, value: Float, hostAnalyticsString: String, activeProgramName: String, tag: String) {
        platformLogger.log(LogLevel.VERBOSE, "$tag: Setting new slider value: $value")

        // Each call requests a builder and fills it with exactly two string parameters before
        // logging the event.
        val eventParametersBuilder = analyticsLogger.makeEventBuilder()
        eventParametersBuilder.withString(Parameter.value, hostAnalyticsString)
        eventParametersBuilder.withString(Parameter.program, activeProgramName)

        analyticsLogger.logEvent(event, eventParametersBuilder)
    }

    /**
     * Behaves exactly like the Float overload, for callers that hold a Double value.
     */
    fun logNewSliderValues(event: Event, value: Double, hostAnalyticsString: String, activeProgramName: String, tag: String) {
        platformLogger.log(LogLevel.VERBOSE, "$tag: Setting new slider value: $value")

        val eventParametersBuilder = analyticsLogger.makeEventBuilder()
        eventParametersBuilder.withString(Parameter.value, hostAnalyticsString)
        eventParametersBuilder.withString(Parameter.program, activeProgramName)

        analyticsLogger.logEvent(event, eventParametersBuilder)
    }

    fun logNewEqualizerValues(event: Event, value: List<Int>, hostAnalyticsString: String, activeProgramName: String, tag: String) {
        // Reads only indices 0, 1 and 2. A list with fewer than three items throws
        // IndexOutOfBoundsException before anything is logged or sent, and items after the third
        // are not shown. For example, [3, -2, 0] logs "tag: Setting new equalizer values: 3, -2,
        // 0".
        platformLogger.log(LogLevel.VERBOSE, "$tag: Setting new equalizer values: ${value[0]}, ${value[1]}, ${value[2]}")

        val eventParametersBuilder = analyticsLogger.makeEventBuilder()
        eventParametersBuilder.withString(Parameter.value, hostAnalyticsString)
        eventParametersBuilder.withString(Parameter.program, activeProgramName)

        analyticsLogger.logEvent(event, eventParametersBuilder)
    }

    fun logEqualizerValueReceived(leftRange: ArrayList<DiscreteRange>?, rightRange: ArrayList<DiscreteRange>?, tag: String) {
        // Either list may be null. String templates print a null list as "null" instead of
        // throwing.
        platformLogger.log(LogLevel.VERBOSE, "$tag: Received new slider values: LEFT=$leftRange RIGHT=$rightRange")
    }

    fun logCanExecute(canExecute: CanExecuteState, tag: String) {
        // isAvailable and isSupported go out as two separate verbose lines.
        platformLogger.log(LogLevel.VERBOSE, "$tag: Received canExecute.isAvailable: ${canExecute.isAvailable}")
        platformLogger.log(LogLevel.VERBOSE, "$tag: Received canExecute.isSupported: ${canExecute.isSupported}")
    }

    fun logCanExecute(canExecute: CanExecuteActionSideCollection, tag: String) {
        // Reads left, right and both from the collection and prints each with its side label. The
        // next line does the same for isSupported.
        platformLogger.log(LogLevel.VERBOSE, "$tag: Received canExecute.isAvailable: LEFT=${canExecute.left.isAvailable} RIGHT=${canExecute.right.isAvailable} BOTH=${canExecute.both.isAvailable}")
        platformLogger.log(LogLevel.VERBOSE, "$tag: Received canExecute.isSupported: LEFT=${canExecute.left.isSupported} RIGHT=${canExecute.right.isSupported} BOTH=${canExecute.both.isSupported}")
    }

    fun logAvailability(available: Boolean, tag: String) {
        platformLogger.log(LogLevel.VERBOSE, "$tag: Received availability: $available")
    }

    fun logSliderValueReceived(range: DiscreteRange?, tag: String) {
        // The safe call logs "null" for a missing range instead of throwing. The trailing space is
        // part of the message.
        platformLogger.log(LogLevel.VERBOSE, "$tag: Received new slider value: ${range?.current} ")
    }

    fun logContinuousSliderValueReceived(value: Double?, tag: String) {
        platformLogger.log(LogLevel.VERBOSE, "$tag: Received new slider value: $value")
    }

    fun logDiscreteSliderValueReceived(rangeSideCollection: ActionSideCollection<DiscreteRange>, tag: String) {
        // Looks up each of the three sides through getSideItem and prints them in the order LEFT,
        // RIGHT, BOTH.
        platformLogger.log(LogLevel.VERBOSE, "$tag: Received new slider values: LEFT=${rangeSideCollection.getSideItem(ActionSide.LEFT)} RIGHT=${rangeSideCollection.getSideItem(ActionSide.RIGHT)} BOTH=${rangeSideCollection.getSideItem(ActionSide.BOTH)}")
    }

    fun logAvailableSides(availableSides: Sides, tag: String) {
        platformLogger.log(LogLevel.VERBOSE, "$tag: Received new available sides: $availableSides")
    }

    fun logSliderRange(minimum: Float, maximum: Float, tag: String) {
        // For example, 0.0 and 10.0 log "tag: Received new slider range: 0.0 - 10.0 ".
        platformLogger.log(LogLevel.VERBOSE, "$tag: Received new slider range: $minimum - $maximum ")
    }
}

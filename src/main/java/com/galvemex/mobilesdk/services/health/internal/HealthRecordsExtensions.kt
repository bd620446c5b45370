/*
 * Converts health log data between the com.galvemex.health.model types, aliased with a Comp prefix
 * or named directly, and the SDK's public health types, in both directions. A whole log is
 * converted item by item: each item's value goes through a type-dispatching when to a private
 * per-type converter, and its context is rebuilt from its interval, reconstructed time, sequence
 * number and device info. Enum conversions are exhaustive whens without an else, so a constant
 * added to either side stops compilation here until it is mapped. The generic result types are
 * produced by unchecked casts, so the caller's choice of type parameter is never checked at the
 * conversion itself. Not every value type has a converter in both directions.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.model.DeviceInfo as CompDeviceInfo
import com.galvemex.health.model.DeviceLogItemContext as CompDeviceLogItemContext
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.AmbientTimeStatistics
import com.galvemex.health.model.log.Distance as CompDistance
import com.galvemex.health.model.log.Energy as CompEnergy
import com.galvemex.health.model.log.HealthLog as CompHealthLog
import com.galvemex.health.model.log.HealthValue as CompHealthValue
import com.galvemex.health.model.log.HeartRate as CompHeartRate
import com.galvemex.health.model.log.HeartRateRange as CompHeartRateRange
import com.galvemex.health.model.log.HeartRateRanges
import com.galvemex.health.model.log.ReconstructedTime as CompReconstructedTime
import com.galvemex.health.model.log.StepCount as CompStepCount
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.model.log.WearingTime
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.health.DeviceInfo
import com.galvemex.mobilesdk.services.health.Distance
import com.galvemex.mobilesdk.services.health.Energy
import com.galvemex.mobilesdk.services.health.HealthInterval
import com.galvemex.mobilesdk.services.health.HealthReconstructedTime
import com.galvemex.mobilesdk.services.health.HealthRecord
import com.galvemex.mobilesdk.services.health.HealthRecordContext
import com.galvemex.mobilesdk.services.health.HealthRecords
import com.galvemex.mobilesdk.services.health.HealthValue
import com.galvemex.mobilesdk.services.health.HeartRate
import com.galvemex.mobilesdk.services.health.HeartRateStatistics
import com.galvemex.mobilesdk.services.health.MeasurementMode
import com.galvemex.mobilesdk.services.health.StepCount
import com.galvemex.mobilesdk.services.health.UsageTime

/**
 * Keeps item order and yields an empty record list for an empty log; one item with an unsupported
 * value type makes the whole conversion throw IllegalArgumentException from toSdkHealthValue.
 */
internal fun <T : CompHealthValue<T>, E: HealthValue> CompHealthLog<T>.toSdkHealthRecords(): HealthRecords<E> =
    HealthRecords(items.map {
        HealthRecord(
            it.value.toSdkHealthValue(),
            it.context.toSdkHealthRecordContext()
        )
    })

/**
 * Reverse of toSdkHealthRecords; each record value must be one of the eight types handled in
 * toCompHealthValue, otherwise the whole conversion throws IllegalArgumentException.
 */
internal fun <T: HealthValue, E : CompHealthValue<E>> HealthRecords<T>.toCompHealthLog(): CompHealthLog<E> =
    CompHealthLog<E>(records.map {
        CompHealthLog.Item<E>(
            value = it.value.toCompHealthValue(),
            context = it.context.toCompDeviceLogItemContext()
        )
    })

internal fun <T : CompHealthValue<T>, E: HealthValue> CompHealthValue<T>.toSdkHealthValue(): E {
    // Ten value types are recognised here; the error message carries the runtime simple class name
    // so an unmapped type can be identified from the exception.
    val healthValue = when (this) {
        is CompStepCount -> toSdkStepCount()
        is WearingTime -> toSdkUsageTime()
        is CompHeartRate -> toSdkHeartRate()
        is CompDistance -> toSdkDistance()
        is AmbientTime -> toSdkAmbientTime()
        is AmbientTimeStatistics -> toSdkAmbientTimeStatistics()
        is HeartRateRanges -> toSdkHeartRateStatistics()
        is ActivityLevelTime -> toSdkActivityLevelTime()
        is CompEnergy -> toSdkEnergy()
        is StreamingTime -> toSdkStreamingTime()
        else -> throw IllegalArgumentException("Unable to convert logs, reason: unknown HealthValue ${this::class.simpleName}")
    }

    // E is erased at runtime, so this cast cannot fail here; if the caller asked for a type that
    // does not match the branch taken, the ClassCastException appears later where the value is
    // used as E.
    @Suppress("UNCHECKED_CAST")
    return healthValue as E
}

/**
 * Handles fewer types than toSdkHealthValue: no branch exists for ambient time statistics or heart
 * rate statistics, so such values cannot be written back through this path.
 */
internal fun <E : CompHealthValue<E>> HealthValue.toCompHealthValue(): E {
    val healthValue = when (this) {
        is StepCount -> toCompStepCount()
        is UsageTime -> toCompUsageTime()
        is HeartRate -> toCompHeartRate()
        is Distance -> toCompDistance()
        is com.galvemex.mobilesdk.services.health.AmbientTime -> toCompAmbientTime()
        is com.galvemex.mobilesdk.services.health.ActivityLevelTime -> toCompActivityLevelTime()
        is Energy -> toCompEnergy()
        is com.galvemex.mobilesdk.services.health.StreamingTime -> toCompStreamingTime()
        else -> throw IllegalArgumentException("Unable to convert logs, reason: unknown HealthValue ${this::class.simpleName}")
    }

    // Unchecked for the same reason as in toSdkHealthValue: a wrong E is only detected when the
    // caller uses the result.
    @Suppress("UNCHECKED_CAST")
    return healthValue as E
}

/**
 * Serial number and the phone-ear flag are copied unchanged; only the side needs an enum
 * conversion.
 */
internal fun CompDeviceInfo.toSdkDeviceInfo(): DeviceInfo = DeviceInfo(serialNumber, side.toSdkSide(), isPhoneEar)

internal fun DeviceInfo.toCompDeviceInfo(): CompDeviceInfo = CompDeviceInfo(serialNumber, side.toCompSide(), isPhoneEar)

/**
 * LEFT and RIGHT are the only constants handled; the exhaustive when fails to compile if either
 * Side enum gains a constant.
 */
private fun com.galvemex.health.model.Side.toSdkSide(): Side = when (this) {
    com.galvemex.health.model.Side.LEFT -> Side.LEFT
    com.galvemex.health.model.Side.RIGHT -> Side.RIGHT
}

private fun Side.toCompSide(): com.galvemex.health.model.Side = when (this) {
    Side.LEFT -> com.galvemex.health.model.Side.LEFT
    Side.RIGHT -> com.galvemex.health.model.Side.RIGHT
}

/**
 * Arguments are positional, so a reordering of same-typed constructor parameters on either side
 * would swap the activity levels without any compile error.
 */
private fun CompStepCount.toSdkStepCount(): com.galvemex.mobilesdk.services.health.StepCount =
    com.galvemex.mobilesdk.services.health.StepCount(lowActivity, mediumActivity, highActivity)

private fun StepCount.toCompStepCount(): CompStepCount =
    CompStepCount(lowActivity, mediumActivity, highActivity)

/**
 * The device model's WearingTime corresponds to the SDK's UsageTime, carrying a single time value.
 */
private fun WearingTime.toSdkUsageTime(): UsageTime = UsageTime(time)

private fun UsageTime.toCompUsageTime(): WearingTime = WearingTime(time)

/**
 * Heart rate and quality factor pass through unchanged; only the measurement mode is converted
 * between enums.
 */
private fun CompHeartRate.toSdkHeartRate(): com.galvemex.mobilesdk.services.health.HeartRate =
    com.galvemex.mobilesdk.services.health.HeartRate(heartRate, qualityFactor, measurementMode.toSdkMeasurementMode())

private fun HeartRate.toCompHeartRate(): CompHeartRate =
    CompHeartRate(heartRate, qualityFactor, measurementMode.toCompMeasurementMode())

private fun CompDistance.toSdkDistance(): com.galvemex.mobilesdk.services.health.Distance =
    com.galvemex.mobilesdk.services.health.Distance(walkingDistance, runningDistance)

private fun Distance.toCompDistance(): CompDistance =
    CompDistance(walkingDistance, runningDistance)

/**
 * All eight fields, including inputLevel, are passed positionally in the same order in both
 * directions.
 */
private fun AmbientTime.toSdkAmbientTime(): com.galvemex.mobilesdk.services.health.AmbientTime =
    com.galvemex.mobilesdk.services.health.AmbientTime(
        speechInQuiet,
        quiet,
        speechInNoise,
        noise,
        reverberantSpeech,
        inCar,
        music,
        inputLevel
    )

private fun com.galvemex.mobilesdk.services.health.AmbientTime.toCompAmbientTime(): AmbientTime =
    AmbientTime(
        speechInQuiet,
        quiet,
        speechInNoise,
        noise,
        reverberantSpeech,
        inCar,
        music,
        inputLevel
    )

/**
 * Converts one way only, and unlike AmbientTime it carries no inputLevel, leaving seven fields.
 */
private fun AmbientTimeStatistics.toSdkAmbientTimeStatistics(): com.galvemex.mobilesdk.services.health.AmbientTimeStatistics =
    com.galvemex.mobilesdk.services.health.AmbientTimeStatistics(
        speechInQuiet,
        quiet,
        speechInNoise,
        noise,
        reverberantSpeech,
        inCar,
        music
    )

/**
 * The SDK value takes six amounts, including active and total as read from the device model.
 */
private fun CompEnergy.toSdkEnergy(): com.galvemex.mobilesdk.services.health.Energy =
    com.galvemex.mobilesdk.services.health.Energy(normal, resting, exerciseAutomatic, exerciseManual, active, total)

/**
 * Only four amounts are passed back; active and total held by the SDK value are not carried into
 * the device model.
 */
private fun Energy.toCompEnergy(): CompEnergy =
    CompEnergy(normal, resting, exerciseAutomatic, exerciseManual)

/**
 * Seven positional fields, copied in identical order in both directions.
 */
private fun ActivityLevelTime.toSdkActivityLevelTime(): com.galvemex.mobilesdk.services.health.ActivityLevelTime =
    com.galvemex.mobilesdk.services.health.ActivityLevelTime(
        noActivity,
        lowActivity,
        mediumActivity,
        highActivity,
        offBodyDetection,
        recumbentPosition,
        uprightPosition
    )

private fun com.galvemex.mobilesdk.services.health.ActivityLevelTime.toCompActivityLevelTime(): ActivityLevelTime =
    ActivityLevelTime(
        noActivity,
        lowActivity,
        mediumActivity,
        highActivity,
        offBodyDetection,
        recumbentPosition,
        uprightPosition
    )

/**
 * Both streaming directions pass the same seven fields positionally, so their order must stay in
 * step with each constructor.
 */
private fun StreamingTime.toSdkStreamingTime(): com.galvemex.mobilesdk.services.health.StreamingTime =
        com.galvemex.mobilesdk.services.health.StreamingTime(
        mediaStreamer,
        btA2dp,
        btHfpPhone,
        btHfpVoiceAssistance,
        rogerSchool,
        rogerAdult,
        airstreamMic
    )

private fun com.galvemex.mobilesdk.services.health.StreamingTime.toCompStreamingTime(): StreamingTime =
    StreamingTime(
        mediaStreamer,
        btA2dp,
        btHfpPhone,
        btHfpVoiceAssistance,
        rogerSchool,
        rogerAdult,
        airstreamMic
    )

/**
 * Rekeys the per-mode ranges by the SDK measurement mode; because the mode mapping is one-to-one,
 * no two keys collide in mapKeys. Example: a MIN_DAILY_RESTING entry with min 50 and max 60
 * becomes MINIMAL_DAILY_RESTING mapped to HeartRateRange(50, 60). One direction only.
 */
private fun HeartRateRanges.toSdkHeartRateStatistics(): HeartRateStatistics = HeartRateStatistics(
    this.ranges.mapKeys { prev -> prev.key.toSdkMeasurementMode() }.mapValues { it.value.toSdkHeartRateRange() }
)

private fun CompHeartRateRange.toSdkHeartRateRange(): HeartRateStatistics.HeartRateRange =
    HeartRateStatistics.HeartRateRange(min, max)

/**
 * The sequence number is copied unchanged; each other part of the context has its own converter
 * below.
 */
private fun CompDeviceLogItemContext.toSdkHealthRecordContext(): HealthRecordContext = HealthRecordContext(
    interval.toSdkHealthInterval(),
    reconstructedTime.toSdkHealthReconstructedTime(),
    sequenceNumber,
    deviceInfo.toSdkDeviceInfo()
)

private fun HealthRecordContext.toCompDeviceLogItemContext() = CompDeviceLogItemContext(
    interval.toCompInterval(),
    reconstructedTime.toCompReconstructedTime(),
    sequenceNumber,
    deviceInfo.toCompDeviceInfo()
)

/**
 * The device model's startTime becomes the SDK interval's second field, which the reverse
 * direction reads back as startTimeSinceBoot.
 */
private fun CompDeviceLogItemContext.Interval.toSdkHealthInterval() =
    HealthInterval(
        bootCycleId,
        startTime,
        duration
    )

private fun HealthInterval.toCompInterval() =
    CompDeviceLogItemContext.Interval(
        bootCycleId,
        startTimeSinceBoot,
        duration
    )

private fun CompReconstructedTime.toSdkHealthReconstructedTime(): HealthReconstructedTime =
    HealthReconstructedTime(minStart, maxEnd, accuracy.toSdkAccuracy())

/**
 * Built through CompReconstructedTime.create rather than a direct constructor call as in the
 * opposite direction.
 */
private fun HealthReconstructedTime.toCompReconstructedTime(): CompReconstructedTime =
    CompReconstructedTime.create(minStart, maxEnd, accuracy.toCompAccuracy())

private fun CompReconstructedTime.Accuracy.toSdkAccuracy(): HealthReconstructedTime.Accuracy =
    when (this) {
        CompReconstructedTime.Accuracy.APPROXIMATE -> HealthReconstructedTime.Accuracy.APPROXIMATE
        CompReconstructedTime.Accuracy.EXACT -> HealthReconstructedTime.Accuracy.EXACT
    }

private fun HealthReconstructedTime.Accuracy.toCompAccuracy(): CompReconstructedTime.Accuracy =
    when (this) {
        HealthReconstructedTime.Accuracy.APPROXIMATE -> CompReconstructedTime.Accuracy.APPROXIMATE
        HealthReconstructedTime.Accuracy.EXACT -> CompReconstructedTime.Accuracy.EXACT
    }

/**
 * MIN_DAILY_RESTING and MINIMAL_DAILY_RESTING are the only pair whose names differ, so mapping by
 * name would not work here.
 */
private fun CompHeartRate.MeasurementMode.toSdkMeasurementMode(): MeasurementMode = when (this) {
    CompHeartRate.MeasurementMode.EXERCISE_AUTOMATIC -> MeasurementMode.EXERCISE_AUTOMATIC
    CompHeartRate.MeasurementMode.EXERCISE_MANUAL -> MeasurementMode.EXERCISE_MANUAL
    CompHeartRate.MeasurementMode.LIVE -> MeasurementMode.LIVE
    CompHeartRate.MeasurementMode.PERIODIC_NORMAL -> MeasurementMode.PERIODIC_NORMAL
    CompHeartRate.MeasurementMode.PERIODIC_RESTING -> MeasurementMode.PERIODIC_RESTING
    CompHeartRate.MeasurementMode.MIN_DAILY_RESTING -> MeasurementMode.MINIMAL_DAILY_RESTING
}

/**
 * Must stay the exact inverse of toSdkMeasurementMode so that a heart rate survives a round trip
 * with its mode unchanged.
 */
private fun MeasurementMode.toCompMeasurementMode(): CompHeartRate.MeasurementMode = when (this) {
    MeasurementMode.EXERCISE_AUTOMATIC -> CompHeartRate.MeasurementMode.EXERCISE_AUTOMATIC
    MeasurementMode.EXERCISE_MANUAL -> CompHeartRate.MeasurementMode.EXERCISE_MANUAL
    MeasurementMode.LIVE -> CompHeartRate.MeasurementMode.LIVE
    MeasurementMode.PERIODIC_NORMAL -> CompHeartRate.MeasurementMode.PERIODIC_NORMAL
    MeasurementMode.PERIODIC_RESTING -> CompHeartRate.MeasurementMode.PERIODIC_RESTING
    MeasurementMode.MINIMAL_DAILY_RESTING -> CompHeartRate.MeasurementMode.MIN_DAILY_RESTING
}

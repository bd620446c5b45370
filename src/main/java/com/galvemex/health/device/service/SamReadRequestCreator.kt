/*
 * Builds the read requests that fetch device objects, as stateless factory functions that each
 * return a new request. Counters such as sequence numbers, device state and live values become
 * singular reads of one object id. Logged tables become array reads whose window comes from a
 * SamReadRequestPointer's offset and count. The two live-value functions map metric types onto
 * lists of those singular reads and throw for metric types they do not handle. Every public
 * function ends in one of the three private builders at the bottom.
 */
package com.galvemex.health.device.service

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.health.MetricType
import com.galvemex.health.device.samaccess.SamReadRequest
import com.galvemex.health.device.samaccess.SamReadRequestPointer

/**
 * Holds no fields, so calls share no state and can be made in any order.
 */
internal object SamReadRequestCreator {

    /** Charging */
    fun chargingPeriodsSeqNumbers(): SamReadRequest {
        return createSingularReadRequest(
            deviceObjectId = DeviceObjectId.CHARGING_PERIODS
        )
    }

    /**
     * Reads only the slice of the charging time table that the pointer selects; its offset and
     * count are copied into the request's start and length.
     */
    fun chargingPeriodsTimeTable(context: SamReadRequestPointer): SamReadRequest {
        return createArrayReadRequest(
            deviceObjectId = DeviceObjectId.CHARGING_PERIODS_TIME_TABLE,
            context
        )
    }

    /** Usage period */
    fun usagePeriodsSeqNumbers(): SamReadRequest {
        return createSingularReadRequest(
            deviceObjectId = DeviceObjectId.USAGE_PERIODS
        )
    }

    fun usagePeriodsTimeTable(context: SamReadRequestPointer): SamReadRequest {
        return createArrayReadRequest(
            deviceObjectId = DeviceObjectId.USAGE_PERIODS_TIME_TABLE,
            context
        )
    }

    /**
     * Each of these table reads takes its own pointer, and nothing here ties the windows of the
     * different tables together.
     */
    fun usagePeriodsBootTime(context: SamReadRequestPointer): SamReadRequest {
        return createArrayReadRequest(
            deviceObjectId = DeviceObjectId.USAGE_PERIODS_UNIX_TIME_OF_BOOT_TABLE,
            context
        )
    }

    fun doubleTapStatsTable(context: SamReadRequestPointer): SamReadRequest {
        return createArrayReadRequest(
            deviceObjectId = DeviceObjectId.USAGE_PERIODS_DOUBLE_TAP_STATS_TABLE,
            context
        )
    }

    fun usagePeriodsExerciseMinutes(context: SamReadRequestPointer): SamReadRequest {
        return createArrayReadRequest(
            deviceObjectId = DeviceObjectId.USAGE_PERIODS_EXERCISE_MINUTES_TABLE,
            context
        )
    }

    /** Interval logging */
    fun intervalLoggingSeqNumbers(): SamReadRequest {
        return createSingularReadRequest(
            deviceObjectId = DeviceObjectId.INTERVAL_LOGGING
        )
    }

    fun intervalLoggingTimeTable(context: SamReadRequestPointer): SamReadRequest {
        return createArrayReadRequest(
            deviceObjectId = DeviceObjectId.INTERVAL_LOGGING_TIME_TABLE,
            context
        )
    }

    fun intervalLoggingStepCountTable(context: SamReadRequestPointer): SamReadRequest {
        return createArrayReadRequest(
            deviceObjectId = DeviceObjectId.INTERVAL_LOGGING_STEP_COUNT_TABLE,
            context
        )
    }

    fun intervalLoggingWalkingDistanceTable(context: SamReadRequestPointer): SamReadRequest {
        return createArrayReadRequest(
            deviceObjectId = DeviceObjectId.INTERVAL_LOGGING_WALKING_DISTANCE_TABLE,
            context
        )
    }

    fun intervalLoggingRunningDistanceTable(context: SamReadRequestPointer): SamReadRequest {
        return createArrayReadRequest(
            deviceObjectId = DeviceObjectId.INTERVAL_LOGGING_RUNNING_DISTANCE_TABLE,
            context
        )
    }

    /**
     * Targets the V2 streaming-usage table id, while the matching live read in liveStreamingTime
     * targets LIVE_STREAMING_USAGE.
     */
    fun intervalLoggingStreamingTimeTable(context: SamReadRequestPointer): SamReadRequest {
        return createArrayReadRequest(
            deviceObjectId = DeviceObjectId.INTERVAL_LOGGING_STREAMING_USAGE_TABLE_V2,
            context
        )
    }

    fun intervalLoggingAmbientTimeTable(context: SamReadRequestPointer): SamReadRequest {
        return createArrayReadRequest(
            deviceObjectId = DeviceObjectId.INTERVAL_LOGGING_AMBIENT_CLASSIFICATION_TABLE,
            context
        )
    }

    fun intervalLoggingActivityTimeTable(context: SamReadRequestPointer): SamReadRequest {
        return createArrayReadRequest(
            deviceObjectId = DeviceObjectId.INTERVAL_LOGGING_ACTIVITY_TIME_TABLE,
            context
        )
    }

    fun intervalLoggingEnergyTable(context: SamReadRequestPointer): SamReadRequest {
        return createArrayReadRequest(
            deviceObjectId = DeviceObjectId.INTERVAL_LOGGING_ENERGY_EXPENDITURE_TABLE,
            context
        )
    }

    /** Heart rate logging */
    fun heartRateLoggingSeqNumbers(): SamReadRequest {
        // Unlike the other sequence-number reads, this one targets HEART_RATE_MEASUREMENTS_STATUS
        // rather than an object named after the log itself.
        return createSingularReadRequest(
            deviceObjectId = DeviceObjectId.HEART_RATE_MEASUREMENTS_STATUS
        )
    }

    fun heartRateMeasurementsTable(context: SamReadRequestPointer): SamReadRequest {
        return createArrayReadRequest(
            deviceObjectId = DeviceObjectId.HEART_RATE_MEASUREMENTS_TABLE,
            context
        )
    }

    fun heartRateMeasurementsTemperatureTable(context: SamReadRequestPointer): SamReadRequest {
        return createArrayReadRequest(
            deviceObjectId = DeviceObjectId.HEART_RATE_MEASUREMENTS_TEMPERATURE_TABLE,
            context
        )
    }

    /** Device state */
    fun fittingId(): SamReadRequest {
        return createSingularReadRequest(
            deviceObjectId = DeviceObjectId.FITTING_ID
        )
    }

    fun phoneEarSide(): SamReadRequest {
        return createSingularReadRequest(
            deviceObjectId = DeviceObjectId.PHONE_EAR_SIDE
        )
    }

    fun currentBootCycle(): SamReadRequest {
        return createSingularReadRequest(
            deviceObjectId = DeviceObjectId.BOOT_CYCLE_ID
        )
    }

    fun basalMetabolicRate(): SamReadRequest {
        return createSingularReadRequest(
            deviceObjectId = DeviceObjectId.BASAL_METABOLIC_RATE
        )
    }

    fun batteryChargingState(): SamReadRequest {
        return createSingularReadRequest(
            deviceObjectId = DeviceObjectId.BATTERY_CHARGING_STATE
        )
    }

    /**
     * The request targets TIME_SINCE_REBOOT; both live-value functions add it for USAGE_TIME, and
     * liveValueFor also adds it for ENERGY.
     */
    fun currentBootCycleStartTime(): SamReadRequest {
        return createSingularReadRequest(
            deviceObjectId = DeviceObjectId.TIME_SINCE_REBOOT
        )
    }

    /** Live values */
    fun liveStepCount(): SamReadRequest {
        return createSingularReadRequest(
            DeviceObjectId.LIVE_STEP_COUNT
        )
    }

    fun liveWalkingDistance(): SamReadRequest {
        return createSingularReadRequest(
            DeviceObjectId.LIVE_WALKING_DISTANCE
        )
    }

    fun liveRunningDistance(): SamReadRequest {
        return createSingularReadRequest(
            DeviceObjectId.LIVE_RUNNING_DISTANCE
        )
    }

    fun liveEnergyExpenditure(): SamReadRequest {
        return createSingularReadRequest(
            DeviceObjectId.LIVE_ENERGY_EXPENDITURE_V2
        )
    }

    fun liveActivityTime(): SamReadRequest {
        return createSingularReadRequest(
            DeviceObjectId.LIVE_ACTIVITY_TIME
        )
    }

    fun liveAmbientTime(): SamReadRequest {
        return createSingularReadRequest(
            DeviceObjectId.LIVE_AMBIENT_CLASSIFICATION
        )
    }

    fun liveStreamingTime(): SamReadRequest {
        return createSingularReadRequest(
            DeviceObjectId.LIVE_STREAMING_USAGE
        )
    }

    /**
     * The annotation declares the exception for Java callers; Kotlin itself does not check it.
     */
    @Throws(IllegalArgumentException::class)
    fun liveValueFor(metricType: MetricType): List<SamReadRequest> {
        // The result always starts with batteryChargingState and then adds one or two metric
        // requests, so DISTANCE yields three requests: battery state, walking distance and running
        // distance, in that order.
        return buildList {
            add(
                batteryChargingState()
            )
            when (metricType) {
                MetricType.USAGE_TIME -> {
                    add(
                        currentBootCycleStartTime()
                    )
                }
                MetricType.STEP_COUNT -> {
                    add(
                        liveStepCount()
                    )
                }
                MetricType.DISTANCE -> {
                    add(
                        liveWalkingDistance()
                    )
                    add(
                        liveRunningDistance()
                    )
                }
                // ENERGY also reads TIME_SINCE_REBOOT ahead of the live energy value, giving
                // battery state, TIME_SINCE_REBOOT and LIVE_ENERGY_EXPENDITURE_V2.
                MetricType.ENERGY -> {
                    add(
                        currentBootCycleStartTime()
                    )
                    add(
                        liveEnergyExpenditure()
                    )
                }
                MetricType.ACTIVITY_LEVEL_TIME -> {
                    add(
                        liveActivityTime()
                    )
                }
                MetricType.AMBIENT_TIME -> {
                    add(
                        liveAmbientTime()
                    )
                }
                MetricType.STREAMING_TIME -> {
                    add(
                        liveStreamingTime()
                    )
                }
                else -> {
                    // Any other metric type, AMBIENT_TIME_STATISTICS included, throws with no
                    // message, so no list is returned for it.
                    throw IllegalArgumentException()
                }
            }
        }
    }

    /**
     * Unlike liveValueFor, this adds no battery charging state and no boot-cycle read for ENERGY,
     * and it keeps the input order with one group per entry. An empty list gives an empty result,
     * and a repeated metric is read again each time, so [STEP_COUNT, STEP_COUNT] yields two
     * identical step-count requests.
     */
    fun liveValuesFor(metricTypesList: List<MetricType>): List<SamReadRequest> {
        return buildList {
            metricTypesList.forEach { metric ->
                when (metric) {
                    MetricType.USAGE_TIME -> {
                        add(
                            currentBootCycleStartTime()
                        )
                    }
                    MetricType.STEP_COUNT -> {
                        add(
                            liveStepCount()
                        )
                    }
                    MetricType.DISTANCE -> {
                        add(
                            liveWalkingDistance()
                        )
                        add(
                            liveRunningDistance()
                        )
                    }
                    MetricType.ENERGY -> {
                        add(
                            liveEnergyExpenditure()
                        )
                    }
                    MetricType.ACTIVITY_LEVEL_TIME -> {
                        add(
                            liveActivityTime()
                        )
                    }
                    // Both ambient metrics map to the same live read, so a list holding both
                    // yields two LIVE_AMBIENT_CLASSIFICATION requests.
                    MetricType.AMBIENT_TIME,
                    MetricType.AMBIENT_TIME_STATISTICS -> {
                        add(
                            liveAmbientTime()
                        )
                    }
                    MetricType.STREAMING_TIME -> {
                        add(
                            liveStreamingTime()
                        )
                    }
                    else -> {
                        // The first unsupported entry aborts the whole build, so requests already
                        // added for earlier entries are never returned.
                        throw IllegalArgumentException()
                    }
                }
            }
        }
    }

    /**
     * Narrows the pointer's offset and count with toUShort, so only values from 0 to 65535 pass
     * unchanged. An Int count of 70000 keeps its low 16 bits and becomes 4464.
     */
    private fun createArrayReadRequest(
        deviceObjectId: DeviceObjectId,
        arrayContext: SamReadRequestPointer
    ): SamReadRequest.Array =
        createArrayReadRequest(
            deviceObjectId = deviceObjectId,
            startingAt = arrayContext.offset.toUShort(),
            numberOfElements = arrayContext.count.toUShort()
        )

    /**
     * Every array read passes through here. startingAt and numberOfElements go into the request
     * exactly as given.
     */
    private fun createArrayReadRequest(
        deviceObjectId: DeviceObjectId,
        startingAt: UShort,
        numberOfElements: UShort
    ): SamReadRequest.Array {
        return SamReadRequest.Array(
            deviceObjectId = deviceObjectId,
            startingAt = startingAt,
            numberOfElements = numberOfElements
        )
    }

    /**
     * Builder for every request that names one whole object with no offset or count.
     */
    private fun createSingularReadRequest(deviceObjectId: DeviceObjectId): SamReadRequest.Singular {
        return SamReadRequest.Singular(
            deviceObjectId = deviceObjectId
        )
    }
}

/*
 * Bundles one read of a device's cached health logs into an immutable snapshot, with helpers to
 * filter, trim and summarise snapshots. DeviceDataSet holds charging periods plus three nested
 * containers for usage periods, interval logging and heart-rate logs. Each container tests
 * emptiness by comparing itself with its own EMPTY constant, and a snapshot counts as empty only
 * when all four log groups are. Extension functions narrow the data: charging periods can lose
 * whole boot cycles, and usage periods can be cut so they begin at a given boot cycle. describe
 * totals entry counts across many snapshots, and deviceInfo converts the cached device on each
 * access.
 */
package com.galvemex.health.model.cache

import com.galvemex.health.device.model.ExtBootCycleState
import com.galvemex.health.model.device.HCChargingPeriod
import com.galvemex.health.model.device.HCHeartRate
import com.galvemex.health.model.device.HCIntervalLoggingActivityTime
import com.galvemex.health.model.device.HCIntervalLoggingAmbientTime
import com.galvemex.health.model.device.HCIntervalLoggingEnergy
import com.galvemex.health.model.device.HCIntervalLoggingRunningDistance
import com.galvemex.health.model.device.HCIntervalLoggingStepCount
import com.galvemex.health.model.device.HCIntervalLoggingStreamingTime
import com.galvemex.health.model.device.HCIntervalLoggingTime
import com.galvemex.health.model.device.HCIntervalLoggingWalkingDistance
import com.galvemex.health.model.device.HCTemperature
import com.galvemex.health.model.device.HCUsagePeriodExerciseMinutes
import com.galvemex.health.model.device.HCUsagePeriodsDoubleTapStats
import com.galvemex.health.model.device.HCUsagePeriodsTime
import com.galvemex.health.model.device.HCUsagePeriodsTimeOfBoot
import com.galvemex.health.profile.HealthProfile
import java.time.Instant
import java.util.UUID
import com.galvemex.health.model.DeviceInfo

/**
 * readAt is the anchor for currentBootCycleStartTime, so it must be the moment the boot cycle
 * state was read.
 */
data class DeviceDataSet(
    val id: UUID,
    internal val currentBootCycle: ExtBootCycleState,
    val cacheDevice: CacheDevice,
    val chargingData: List<HCChargingPeriod>,
    val usagePeriodsData: UsagePeriodsContainer,
    val intervalLoggingData: IntervalLoggingContainer,
    val heartRateLogsData: HeartRateLogsContainer,
    val healthProfile: HealthProfile?,
    val fittingDate: Instant,
    val readAt: Instant,
    val consentedSchemaIds: List<String>,
) {
    /**
     * Only the four log groups count, so a snapshot that has a health profile or consented schema
     * ids but no logs is still empty.
     */
    val isEmpty: Boolean
        get() = chargingData.isEmpty() &&
            usagePeriodsData.isEmpty &&
            intervalLoggingData.isEmpty &&
            heartRateLogsData.isEmpty

    /**
     * The start is found by stepping back from the read time. For example, readAt 10:00:00 with
     * timeSinceBoot 3600 gives 09:00:00, so timeSinceBoot is taken as seconds.
     */
    fun currentBootCycleStartTime(): Instant = readAt.minusSeconds(currentBootCycle.timeSinceBoot)

    data class UsagePeriodsContainer(
        internal val usagePeriodsTime: List<HCUsagePeriodsTime>,
        internal val usagePeriodsTimeOfBoot: List<HCUsagePeriodsTimeOfBoot>,
        val usagePeriodsDoubleTapStats: List<HCUsagePeriodsDoubleTapStats>,
        val usagePeriodsExerciseMinutes: List<HCUsagePeriodExerciseMinutes>,
    ) {
        // A data class compares each list by content, so any new container whose four lists are
        // all empty equals EMPTY, not just the shared instance.
        val isEmpty: Boolean
            get() = this == EMPTY

        companion object {
            val EMPTY = UsagePeriodsContainer(
                usagePeriodsTime = emptyList(),
                usagePeriodsTimeOfBoot = emptyList(),
                usagePeriodsDoubleTapStats = emptyList(),
                usagePeriodsExerciseMinutes = emptyList(),
            )
        }
    }

    data class IntervalLoggingContainer(
        val activityTime: List<HCIntervalLoggingActivityTime>,
        val ambientTime: List<HCIntervalLoggingAmbientTime>,
        val energy: List<HCIntervalLoggingEnergy>,
        val runningDistance: List<HCIntervalLoggingRunningDistance>,
        val stepCount: List<HCIntervalLoggingStepCount>,
        val streamingTime: List<HCIntervalLoggingStreamingTime>,
        val time: List<HCIntervalLoggingTime>,
        val walkingDistance: List<HCIntervalLoggingWalkingDistance>,
    ) {
        /**
         * As with usage periods, equality with EMPTY needs all eight lists to be empty.
         */
        val isEmpty: Boolean
            get() = this == EMPTY

        companion object {
            val EMPTY = IntervalLoggingContainer(
                activityTime = emptyList(),
                ambientTime = emptyList(),
                energy = emptyList(),
                runningDistance = emptyList(),
                stepCount = emptyList(),
                streamingTime = emptyList(),
                time = emptyList(),
                walkingDistance = emptyList(),
            )
        }
    }

    data class HeartRateLogsContainer(
        val heartRate: List<HCHeartRate>,
        val temperature: List<HCTemperature>,
    ) {
        /**
         * Empty only when both heart-rate and temperature lists are empty.
         */
        val isEmpty: Boolean
            get() = this == EMPTY

        companion object {
            val EMPTY = HeartRateLogsContainer(
                heartRate = emptyList(),
                temperature = emptyList(),
            )
        }
    }
}

/**
 * Removes every period whose bootCycleId is listed. An empty bootCycles list returns all periods,
 * and each element does a linear scan of bootCycles.
 */
internal fun List<HCChargingPeriod>.filterLogsOf(bootCycles: List<Long>): List<HCChargingPeriod> = filterNot { it.bootCycleId in bootCycles }

// Keeps the usage periods starting at the first entry of the given boot cycle; empty if that boot cycle is absent.
internal fun DeviceDataSet.UsagePeriodsContainer.dropElementsBeforeBootCycle(bootCycleId: Long): DeviceDataSet.UsagePeriodsContainer {
    // The cut index comes from usagePeriodsTime alone and is applied to all four lists, so they
    // are treated as aligned index by index. For example, a match at index 3 of 10 keeps indices 3
    // to 9 in each list. Every non-empty list needs at least that many entries, because subList
    // throws when fromIndex exceeds its size.
    val indexOfBootCycle = usagePeriodsTime.indexOfFirst { it.bootCycleId == bootCycleId }
    return if (indexOfBootCycle == -1) {
        DeviceDataSet.UsagePeriodsContainer.EMPTY
    } else {
        // The new lists are subList views over the receiver's lists, not copies.
        DeviceDataSet.UsagePeriodsContainer(
            usagePeriodsTime = usagePeriodsTime.subListIfNotEmpty(indexOfBootCycle, usagePeriodsTime.size),
            usagePeriodsTimeOfBoot = usagePeriodsTimeOfBoot.subListIfNotEmpty(indexOfBootCycle, usagePeriodsTimeOfBoot.size),
            usagePeriodsDoubleTapStats = usagePeriodsDoubleTapStats.subListIfNotEmpty(indexOfBootCycle, usagePeriodsDoubleTapStats.size),
            usagePeriodsExerciseMinutes = usagePeriodsExerciseMinutes.subListIfNotEmpty(indexOfBootCycle, usagePeriodsExerciseMinutes.size)
        )
    }
}

/**
 * A list with no entries is returned as is, so a positive fromIndex does not fail subList on it.
 */
private fun <T> List<T>.subListIfNotEmpty(fromIndex: Int, toIndex: Int) = if (isNotEmpty()) {
    subList(fromIndex, toIndex)
} else this

/**
 * Each figure is the sum of one list's sizes over all snapshots in the receiver, so an empty
 * receiver prints zeros throughout.
 */
internal fun List<DeviceDataSet>.describe() = """
                Summary:
                    ChargingPeriods: 
                        Time: ${sumOf { it.chargingData.size }}
                    UsagePeriods:
                        Time: ${sumOf { it.usagePeriodsData.usagePeriodsTime.size }}
                        TimeOfBoot: ${sumOf { it.usagePeriodsData.usagePeriodsTimeOfBoot.size }}
                        DoubleTapStats: ${sumOf { it.usagePeriodsData.usagePeriodsDoubleTapStats.size }}
                        ExerciseMinutes: ${sumOf { it.usagePeriodsData.usagePeriodsExerciseMinutes.size }}
                    IntervalLogging:
                        Time: ${sumOf { it.intervalLoggingData.time.size }}
                        StepCount: ${sumOf { it.intervalLoggingData.stepCount.size }}
                        WalkingDistance: ${sumOf { it.intervalLoggingData.walkingDistance.size }}
                        RunningDistance: ${sumOf { it.intervalLoggingData.runningDistance.size }}
                        StreamingTime: ${sumOf { it.intervalLoggingData.streamingTime.size }}
                        AmbientTime: ${sumOf { it.intervalLoggingData.ambientTime.size }}
                        ActivityTime: ${sumOf { it.intervalLoggingData.activityTime.size }}
                        Energy: ${sumOf { it.intervalLoggingData.energy.size }}
                    HeartRateLogging:
                        HeartRate: ${sumOf { it.heartRateLogsData.heartRate.size }}
                        Temperature: ${sumOf { it.heartRateLogsData.temperature.size }}
    """.trimIndent()

/**
 * Computed again on every read through toDeviceInfo rather than stored.
 */
val DeviceDataSet.deviceInfo: DeviceInfo
    get() = this.cacheDevice.toDeviceInfo()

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

/**
 * One read of a device's cached data, stamped with readAt, the instant the boot-cycle start is
 * counted back from.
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
     * Covers only the logged data lists; id, device, boot cycle, profile, dates and consented
     * schema ids don't count, so a set with a profile and consents can still be empty.
     */
    val isEmpty: Boolean
        get() = chargingData.isEmpty() &&
            usagePeriodsData.isEmpty &&
            intervalLoggingData.isEmpty &&
            heartRateLogsData.isEmpty

    /**
     * Start of the current boot cycle, counted back from when the data was read, e.g. readAt
     * 12:00:00 with timeSinceBoot 3600 gives 11:00:00. timeSinceBoot is taken as seconds.
     */
    fun currentBootCycleStartTime(): Instant = readAt.minusSeconds(currentBootCycle.timeSinceBoot)

    data class UsagePeriodsContainer(
        internal val usagePeriodsTime: List<HCUsagePeriodsTime>,
        internal val usagePeriodsTimeOfBoot: List<HCUsagePeriodsTimeOfBoot>,
        val usagePeriodsDoubleTapStats: List<HCUsagePeriodsDoubleTapStats>,
        val usagePeriodsExerciseMinutes: List<HCUsagePeriodExerciseMinutes>,
    ) {
        // Equality is data-class structural equality, so this is true exactly when every list is
        // empty; two empty lists of different implementations still compare equal under the List
        // contract.
        val isEmpty: Boolean
            get() = this == EMPTY

        companion object {
            /**
             * Shared all-empty instance that isEmpty compares against; adding a field means adding
             * it here too.
             */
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
         * Structural comparison against EMPTY: true only when all eight lists are empty.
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
         * True only when both the heart rate and the temperature lists are empty.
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

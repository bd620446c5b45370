package com.galvemex.health.model.cache

import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.device.HCChargingPeriod
import com.galvemex.health.model.device.HCUsagePeriodsTime

/**
 * Removes every charging period whose boot cycle is in the list; order of the rest is kept.
 */
internal fun List<HCChargingPeriod>.filterLogsOf(bootCycles: List<Long>): List<HCChargingPeriod> = filterNot { it.bootCycleId in bootCycles }

// Keeps the usage periods starting at the first entry of the given boot cycle; empty if that boot cycle is absent.
internal fun DeviceDataSet.UsagePeriodsContainer.dropElementsBeforeBootCycle(bootCycleId: Long): DeviceDataSet.UsagePeriodsContainer {
    // Boot cycles are matched on usagePeriodsTime only, and the same index is applied to the three
    // parallel lists, so they must stay aligned with it.
    val indexOfBootCycle = usagePeriodsTime.indexOfFirst { it.bootCycleId == bootCycleId }
    // An absent boot cycle yields EMPTY rather than the whole container. Example: cycles [3,4,4,5]
    // with id 4 keeps the last three entries.
    return if (indexOfBootCycle == -1) {
        DeviceDataSet.UsagePeriodsContainer.EMPTY
    } else {
        DeviceDataSet.UsagePeriodsContainer(
            usagePeriodsTime = usagePeriodsTime.subListIfNotEmpty(indexOfBootCycle, usagePeriodsTime.size),
            usagePeriodsTimeOfBoot = usagePeriodsTimeOfBoot.subListIfNotEmpty(indexOfBootCycle, usagePeriodsTimeOfBoot.size),
            usagePeriodsDoubleTapStats = usagePeriodsDoubleTapStats.subListIfNotEmpty(indexOfBootCycle, usagePeriodsDoubleTapStats.size),
            usagePeriodsExerciseMinutes = usagePeriodsExerciseMinutes.subListIfNotEmpty(indexOfBootCycle, usagePeriodsExerciseMinutes.size)
        )
    }
}

/**
 * An empty list is returned as is, so a missing parallel list is not an out-of-range cut; a
 * non-empty list shorter than fromIndex still throws.
 */
private fun <T> List<T>.subListIfNotEmpty(fromIndex: Int, toIndex: Int) = if (isNotEmpty()) {
    subList(fromIndex, toIndex)
} else this

/**
 * Summary of entry counts per log kind, summed over all data sets.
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

val DeviceDataSet.deviceInfo: DeviceInfo
    get() = this.cacheDevice.toDeviceInfo()

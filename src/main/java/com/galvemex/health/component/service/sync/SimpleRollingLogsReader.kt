package com.galvemex.health.component.service.sync

import com.galvemex.health.cache.DeviceDataReadRequest
import com.galvemex.health.cache.FetchGroup
import com.galvemex.health.cache.findGroup
import com.galvemex.health.device.samaccess.SamReadRequestPointer
import com.galvemex.health.device.service.DeviceDataService
import com.galvemex.health.features.internal.HealthFeature
import com.galvemex.health.features.internal.HealthFeatureGroup
import com.galvemex.health.model.cache.DeviceDataSet
import com.galvemex.health.model.device.HCChargingPeriod
import kotlin.math.min

/**
 * Rolling logs reader that reads every log group with unread logs from the device, one feature after another
 */
internal class SimpleRollingLogsReader(internal val deviceDataService: DeviceDataService) :
    RollingLogsReader {

    /**
     * Reads the four groups one after another, in argument order: charging, usage periods,
     * interval logging, heart rate. Each group that is missing or has nothing unread yields an
     * empty list or an EMPTY container instead of a device request.
     */
    override suspend fun readDeviceRollingLogs(readRequest: DeviceDataReadRequest): RollingLogsReader.Container {
        return RollingLogsReader.Container(
            chargingData = readChargingData(readRequest),
            usagePeriodsData = readUsagePeriodsData(readRequest),
            intervalLoggingData = readIntervalLoggingData(readRequest),
            heartRateLogsData = readHeartRateLoggingData(readRequest)
        )
    }

    private suspend fun readChargingData(readRequests: DeviceDataReadRequest): List<HCChargingPeriod> {
        val group = readRequests.findGroup(HealthFeatureGroup.CHARGING_PERIODS) ?: return emptyList()
        if (!group.seqNumbers.hasUnreadLogs()) return emptyList()
        val pointers = group.seqNumbers.toArrayContext()
        // Pointers are read in chunks of at most maxRequestSize each, so one sync can take several
        // device round trips.
        val responses = pointers.readByChunks(readRequests.maxRequestSize, deviceDataService.chargingPeriodsService::readChargingPeriods)
        // A response's index becomes its sequence number counted from the oldest unread one. For
        // example, oldest = 40 with three responses gives 40, 41 and 42. This assumes the chunked
        // read returns responses in pointer order with none skipped.
        return responses.mapIndexed { i, it -> toHealthComponentItem(group.seqNumbers.oldest + i, it) }
    }

    private suspend fun readUsagePeriodsData(readRequests: DeviceDataReadRequest): DeviceDataSet.UsagePeriodsContainer {
        val group = readRequests.findGroup(HealthFeatureGroup.USAGE_PERIODS) ?: return DeviceDataSet.UsagePeriodsContainer.EMPTY
        if (!group.seqNumbers.hasUnreadLogs()) return DeviceDataSet.UsagePeriodsContainer.EMPTY
        val maxRequestSize = readRequests.maxRequestSize
        // The four features of this group are read one after another. If one read fails, the reads
        // already done are lost along with it, because the container is only built after all four
        // succeed.
        val usagePeriods = readHealthData(
            group, HealthFeature.USAGE_PERIODS,
            maxRequestSize,
            deviceDataService.usagePeriodsService::readUsagePeriods
        )
        val usagePeriodsBootTimes = readHealthData(
            group, HealthFeature.USAGE_PERIODS_BOOT_TIME,
            maxRequestSize,
            deviceDataService.usagePeriodsService::readUsagePeriodsBootTime
        )
        val doubleTapStats = readHealthData(
            group, HealthFeature.USAGE_PERIODS_DOUBLE_TAP_STATS,
            maxRequestSize,
            deviceDataService.usagePeriodsService::readDoubleTapStats
        )
        val exerciseMinutes = readHealthData(
            group, HealthFeature.USAGE_PERIODS_EXERCISE_MINUTES,
            maxRequestSize,
            deviceDataService.usagePeriodsService::readExerciseMinutes
        )

        // All four usage-period lists share the same oldest sequence number, so entries at the
        // same index across the lists carry the same sequence number. Lists of different lengths
        // are kept as they are and are not trimmed to match.
        val oldestSeqNr = group.seqNumbers.oldest
        return DeviceDataSet.UsagePeriodsContainer(
            usagePeriodsTime = usagePeriods.mapIndexed { index, it -> it.toHCModel(oldestSeqNr + index) },
            usagePeriodsTimeOfBoot = usagePeriodsBootTimes.mapIndexed { index, it ->
                it.toHCModel(
                    oldestSeqNr + index
                )
            },
            usagePeriodsDoubleTapStats = doubleTapStats.mapIndexed { index, it -> it.toHCModel(oldestSeqNr + index) },
            usagePeriodsExerciseMinutes = exerciseMinutes.mapIndexed { index, it -> it.toHCModel(oldestSeqNr + index) }
        )
    }

    private suspend fun readIntervalLoggingData(readRequest: DeviceDataReadRequest): DeviceDataSet.IntervalLoggingContainer {
        val group = readRequest.findGroup(HealthFeatureGroup.INTERVAL_LOGGING) ?: return DeviceDataSet.IntervalLoggingContainer.EMPTY
        if (!group.seqNumbers.hasUnreadLogs()) return DeviceDataSet.IntervalLoggingContainer.EMPTY
        val maxRequestSize = readRequest.maxRequestSize
        // Eight sequential reads over the same sequence-number range; the total time grows with
        // the number of features times the number of chunks.
        val intervalLogs = readHealthData(
            group,
            HealthFeature.INTERVAL_LOGGING,
            maxRequestSize,
            deviceDataService.intervalLoggingService::readIntervalLoggingTime
        )

        val stepCountLogs = readHealthData(
            group,
            HealthFeature.INTERVAL_LOGGING_STEP_COUNT,
            maxRequestSize,
            deviceDataService.intervalLoggingService::readIntervalLoggingStepCount
        )

        val walkingDistanceLogs = readHealthData(
            group,
            HealthFeature.INTERVAL_LOGGING_DISTANCE,
            maxRequestSize,
            deviceDataService.intervalLoggingService::readIntervalLoggingWalkingDistance
        )

        // Running distance is requested under the same feature as walking distance, but through a
        // separate device source.
        val runningDistanceLogs = readHealthData(
            group,
            HealthFeature.INTERVAL_LOGGING_DISTANCE,
            maxRequestSize,
            deviceDataService.intervalLoggingService::readIntervalLoggingRunningDistance
        )

        val streamingTimeLogs = readHealthData(
            group,
            HealthFeature.INTERVAL_LOGGING_STREAMING_TIME,
            maxRequestSize,
            deviceDataService.intervalLoggingService::readIntervalLoggingStreamingTime
        )

        val ambientTimeLogs = readHealthData(
            group,
            HealthFeature.INTERVAL_LOGGING_AMBIENT_TIME,
            maxRequestSize,
            deviceDataService.intervalLoggingService::readIntervalLoggingAmbientTime
        )

        val activityLevelTimeLogs = readHealthData(
            group,
            HealthFeature.INTERVAL_LOGGING_ACTIVITY_LEVEL_TIME,
            maxRequestSize,
            deviceDataService.intervalLoggingService::readIntervalLoggingActivityTime
        )

        val energyLogs = readHealthData(
            group,
            HealthFeature.INTERVAL_LOGGING_ENERGY,
            maxRequestSize,
            deviceDataService.intervalLoggingService::readIntervalLoggingEnergy
        )

        // Every interval-logging list is numbered from this same oldest value, so index i in any
        // list maps to oldest + i.
        val oldestSeqNr = group.seqNumbers.oldest
        return DeviceDataSet.IntervalLoggingContainer(
            activityTime = activityLevelTimeLogs.mapIndexed { index, it -> it.toHCModel(oldestSeqNr + index) },
            ambientTime = ambientTimeLogs.mapIndexed { index, it -> it.toHCModel(oldestSeqNr + index) },
            energy = energyLogs.mapIndexed { index, it -> it.toHCModel(oldestSeqNr + index) },
            runningDistance = runningDistanceLogs.mapIndexed { index, it -> it.toHCModel(oldestSeqNr + index) },
            stepCount = stepCountLogs.mapIndexed { index, it -> it.toHCModel(oldestSeqNr + index) },
            streamingTime = streamingTimeLogs.mapIndexed { index, it -> it.toHCModel(oldestSeqNr + index) },
            time = intervalLogs.mapIndexed { index, it -> it.toHCModel(oldestSeqNr + index) },
            walkingDistance = walkingDistanceLogs.mapIndexed { index, it -> it.toHCModel(oldestSeqNr + index) },
        )
    }

    private suspend fun readHeartRateLoggingData(readRequest: DeviceDataReadRequest): DeviceDataSet.HeartRateLogsContainer {
        // Temperature is read under the HR_LOGGING group, so when that group has no unread logs,
        // no temperature data is read either.
        val group = readRequest.findGroup(HealthFeatureGroup.HR_LOGGING) ?: return DeviceDataSet.HeartRateLogsContainer.EMPTY
        if (!group.seqNumbers.hasUnreadLogs()) return DeviceDataSet.HeartRateLogsContainer.EMPTY

        val maxRequestSize = readRequest.maxRequestSize
        val heartRateLogs = readHealthData(
            group,
            HealthFeature.HEART_RATE_LOGGING,
            maxRequestSize,
            deviceDataService.heartRateLoggingService::readHeartRateLogging
        )
        val temperatureInBodyLogs = readHealthData(
            group,
            HealthFeature.TEMPERATURE_LOGGING,
            maxRequestSize,
            deviceDataService.heartRateLoggingService::readTemperatureLogging
        )
        // Heart rate and temperature entries are numbered from the same oldest value, so entries
        // at the same index share a sequence number.
        val oldestSeqNr = group.seqNumbers.oldest
        return DeviceDataSet.HeartRateLogsContainer(
            heartRate = heartRateLogs.mapIndexed { index, it -> it.toHCModel(oldestSeqNr + index) },
            temperature = temperatureInBodyLogs.mapIndexed { index, it -> it.toHCModel(oldestSeqNr + index) }
        )
    }

    /**
     * Reads one feature of the group over its unread range; a feature the group does not request
     * is not read.
     */
    private suspend fun <T> readHealthData(
        group: FetchGroup,
        feature: HealthFeature,
        maxRequestSize: Int,
        read: suspend (SamReadRequestPointer) -> List<T>
    ): List<T> =
        if (feature in group.groupElements) group.seqNumbers.toArrayContext().readByChunks(maxRequestSize, read) else emptyList()

    /**
     * Splits every pointer into requests of at most maxRequestSize records and reads them in order.
     */
    private suspend fun <T> List<SamReadRequestPointer>.readByChunks(
        maxRequestSize: Int,
        read: suspend (SamReadRequestPointer) -> List<T>
    ): List<T> = flatMap { pointer ->
        (0 until pointer.count step maxRequestSize).flatMap { start ->
            read(SamReadRequestPointer(offset = pointer.offset + start, count = min(maxRequestSize, pointer.count - start)))
        }
    }
}

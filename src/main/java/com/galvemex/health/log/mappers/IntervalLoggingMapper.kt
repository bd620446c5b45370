/*
 * Builds six kinds of interval health logs (step count, distance, streaming time, ambient time,
 * activity level time and energy) from a device's interval-logging tables. These are parallel
 * lists, where position i of each value table belongs to entry i of the time table.
 * extractIntervalLogs reads the cached DeviceDataSet container and extractIntervalHealthLogs reads
 * a sync response. Both go through the given boot cycles in order, pick that cycle's time entries,
 * reconstruct their times through extractIntervalsReconstructedTime, and give each non-empty value
 * table one item per entry, sharing one DeviceLogItemContext. The map functions convert single
 * device records into log models, and an empty table yields an empty log of that kind.
 */
package com.galvemex.health.log.mappers

import com.galvemex.health.component.service.sync.response.IntervalDeviceLog
import com.galvemex.health.log.MeasurementTime
import com.galvemex.health.log.reconstructMeasurementTime
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.cache.DeviceDataSet
import com.galvemex.health.model.cache.deviceInfo
import com.galvemex.health.model.device.HCIntervalLoggingActivityTime
import com.galvemex.health.model.device.HCIntervalLoggingAmbientTime
import com.galvemex.health.model.device.HCIntervalLoggingEnergy
import com.galvemex.health.model.device.HCIntervalLoggingRunningDistance
import com.galvemex.health.model.device.HCIntervalLoggingStepCount
import com.galvemex.health.model.device.HCIntervalLoggingStreamingTime
import com.galvemex.health.model.device.HCIntervalLoggingTime
import com.galvemex.health.model.device.HCIntervalLoggingWalkingDistance
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.log.reconstructMeasurementTime
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.IntervalLogs
import com.galvemex.health.model.log.ReconstructedTime
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.utils.HealthProfileUtils

internal object IntervalLoggingMapper {

    fun DeviceDataSet.extractIntervalLogs(
        bootCycles: List<BootCycle>
    ): IntervalLogs = extractIntervalLogs(
        deviceInfo = deviceInfo,
        bootCycles = bootCycles,
        loggingContainer = intervalLoggingData
    )

    /**
     * Sequence numbers come straight from each time entry's seqNo, unlike
     * extractIntervalHealthLogs, which derives them.
     */
    fun extractIntervalLogs(
        deviceInfo: DeviceInfo,
        bootCycles: List<BootCycle>,
        loggingContainer: DeviceDataSet.IntervalLoggingContainer,
    ): IntervalLogs {
        // These lists accumulate across all cycles, so each resulting log is ordered first by the
        // order of bootCycles and then by time-table order within a cycle.
        val stepCounts = mutableListOf<HealthLog.Item<StepCount>>()
        val distances = mutableListOf<HealthLog.Item<Distance>>()
        val streamingTimes = mutableListOf<HealthLog.Item<StreamingTime>>()
        val ambientTimes = mutableListOf<HealthLog.Item<AmbientTime>>()
        val activityTimes = mutableListOf<HealthLog.Item<ActivityLevelTime>>()
        val energies = mutableListOf<HealthLog.Item<Energy>>()

        // Time entries whose boot cycle is not in bootCycles are never visited, so neither they
        // nor their values produce items.
        bootCycles.forEach { bootCycle ->
            val intervalLogs: List<HCIntervalLoggingTime> =
                loggingContainer.time.filter { it.bootCycleId == bootCycle.id }

            val reconstructedTimes = extractIntervalsReconstructedTime(bootCycle, intervalLogs)

            // Relies on reconstructMeasurementTime returning one time per entry of intervalLogs,
            // in the same order.
            reconstructedTimes.forEachIndexed { reconstructionsIndex, reconstructedTime ->
                val logItem = intervalLogs[reconstructionsIndex]
                // The per-cycle list has lost the original positions, so the entry's index in the
                // full time table is looked up again to address the parallel value tables; indexOf
                // returns the first element equal to logItem.
                val indexInDeviceLogs = loggingContainer.time.indexOf(logItem)

                val context = DeviceLogItemContext(
                    interval = DeviceLogItemContext.Interval(
                        bootCycleId = logItem.bootCycleId,
                        startTime = logItem.startTime,
                        duration = logItem.duration
                    ),
                    reconstructedTime = reconstructedTime,
                    sequenceNumber = logItem.seqNo,
                    deviceInfo = deviceInfo
                )

                // A non-empty table is read at the time-table index, so it must be at least as
                // long as the time table; otherwise get throws IndexOutOfBoundsException.
                if (loggingContainer.stepCount.isNotEmpty()) {
                    val stepCount = loggingContainer.stepCount[indexInDeviceLogs]

                    stepCounts += HealthLog.Item(
                        value = mapStepCount(stepCount),
                        context = context
                    )
                }

                // Distance needs both the walking and the running table; if either is empty, no
                // distance item is made for any interval.
                if (loggingContainer.walkingDistance.isNotEmpty()
                    && loggingContainer.runningDistance.isNotEmpty()
                ) {
                    val distance = loggingContainer.walkingDistance[indexInDeviceLogs]
                    val runningDistance = loggingContainer.runningDistance[indexInDeviceLogs]
                    distances += HealthLog.Item(
                        value = mapDistance(distance, runningDistance),
                        context = context
                    )
                }

                // Streaming, ambient and activity tables follow the same rule: they are skipped
                // when empty and otherwise read at indexInDeviceLogs.
                if (loggingContainer.streamingTime.isNotEmpty()) {
                    val streamingTime = loggingContainer.streamingTime[indexInDeviceLogs]
                    streamingTimes += HealthLog.Item(
                        value = mapStreamingTime(streamingTime),
                        context = context
                    )
                }

                if (loggingContainer.ambientTime.isNotEmpty()) {
                    val ambientTime = loggingContainer.ambientTime[indexInDeviceLogs]
                    ambientTimes += HealthLog.Item(
                        value = mapAmbientTime(ambientTime),
                        context = context
                    )
                }

                if (loggingContainer.activityTime.isNotEmpty()) {
                    val activityTime = loggingContainer.activityTime[indexInDeviceLogs]
                    activityTimes += HealthLog.Item(
                        value = mapActivityTime(activityTime),
                        context = context
                    )
                }

                if (loggingContainer.energy.isNotEmpty()) {
                    val healthLogEnergy = loggingContainer.energy[indexInDeviceLogs]
                    // The interval's own duration is passed so that mapEnergy can compute the
                    // resting share for that span.
                    val intervalDuration = logItem.duration
                    energies += HealthLog.Item(
                        value = mapEnergy(healthLogEnergy, intervalDuration),
                        context = context
                    )
                }
            }
        }

        // Each HealthLog wraps its accumulated list, which is empty when its table was empty or no
        // entry matched a cycle.
        return IntervalLogs(
            stepCount = HealthLog(stepCounts),
            distance = HealthLog(distances),
            streamingTime = HealthLog(streamingTimes),
            ambientTime = HealthLog(ambientTimes),
            activityLevelTime = HealthLog(activityTimes),
            energy = HealthLog(energies)
        )
    }

    /**
     * Performs the same fan-out as extractIntervalLogs, but over a response that holds only the
     * newly read slice of the device log. Value tables are indexed by position within that slice,
     * and the sequence number is rebuilt from the slice's oldest number instead of taken from
     * seqNo.
     */
    fun extractIntervalHealthLogs(
        deviceInfo: DeviceInfo,
        bootCycles: List<BootCycle>,
        response: IntervalDeviceLog
    ): IntervalLogs {
        val stepCounts = mutableListOf<HealthLog.Item<StepCount>>()
        val distances = mutableListOf<HealthLog.Item<Distance>>()
        val streamingTimes = mutableListOf<HealthLog.Item<StreamingTime>>()
        val ambientTimes = mutableListOf<HealthLog.Item<AmbientTime>>()
        val activityTimes = mutableListOf<HealthLog.Item<ActivityLevelTime>>()
        val energies = mutableListOf<HealthLog.Item<Energy>>()

        bootCycles.forEach { bootCycle ->
            val intervalLogs: List<HCIntervalLoggingTime> =
                response.intervalLoggingTimeTable.filter { it.bootCycleId == bootCycle.id }

            val reconstructedTimes = extractIntervalsReconstructedTime(bootCycle, intervalLogs)

            reconstructedTimes.forEachIndexed { reconstructionsIndex, reconstructedTime ->
                val logItem: HCIntervalLoggingTime = intervalLogs[reconstructionsIndex]
                // This is the position within the response tables, counted from 0 for the first
                // new entry.
                val indexInNewLogs = response.intervalLoggingTimeTable.indexOf(logItem)
                // The first new entry sits one after oldest: with oldest 40, positions 0 and 1
                // give sequence numbers 41 and 42.
                val indexInDeviceLogs =
                    response.seqNumbers.oldest + indexInNewLogs + 1
                val context = DeviceLogItemContext(
                    interval = DeviceLogItemContext.Interval(
                        bootCycleId = logItem.bootCycleId,
                        startTime = logItem.startTime,
                        duration = logItem.duration
                    ),
                    reconstructedTime = reconstructedTime,
                    sequenceNumber = indexInDeviceLogs,
                    deviceInfo = deviceInfo
                )

                // Each non-empty response table is read at indexInNewLogs and so must be at least
                // as long as intervalLoggingTimeTable.
                if (response.intervalLoggingStepCountTable.isNotEmpty()) {
                    val stepCount = response.intervalLoggingStepCountTable[indexInNewLogs]

                    stepCounts += HealthLog.Item(
                        value = mapStepCount(stepCount),
                        context = context
                    )
                }

                // As in extractIntervalLogs, a distance item needs both the walking and the
                // running table to be non-empty.
                if (response.intervalLoggingWalkingDistanceTable.isNotEmpty()
                    && response.intervalLoggingRunningDistanceTable.isNotEmpty()
                ) {
                    val distance = response.intervalLoggingWalkingDistanceTable[indexInNewLogs]
                    val runningDistance =
                        response.intervalLoggingRunningDistanceTable[indexInNewLogs]
                    distances += HealthLog.Item(
                        value = mapDistance(distance, runningDistance),
                        context = context
                    )
                }

                if (response.intervalLoggingStreamingTimeTable.isNotEmpty()) {
                    val streamingTime = response.intervalLoggingStreamingTimeTable[indexInNewLogs]
                    streamingTimes += HealthLog.Item(
                        value = mapStreamingTime(streamingTime),
                        context = context
                    )
                }

                if (response.intervalLoggingAmbientTimeTable.isNotEmpty()) {
                    val ambientTime = response.intervalLoggingAmbientTimeTable[indexInNewLogs]
                    ambientTimes += HealthLog.Item(
                        value = mapAmbientTime(ambientTime),
                        context = context
                    )
                }

                if (response.intervalLoggingActivityLevelTimeTable.isNotEmpty()) {
                    val activityTime =
                        response.intervalLoggingActivityLevelTimeTable[indexInNewLogs]
                    activityTimes += HealthLog.Item(
                        value = mapActivityTime(activityTime),
                        context = context
                    )
                }

                if (response.intervalLoggingEnergyTable.isNotEmpty()) {
                    val healthLogEnergy = response.intervalLoggingEnergyTable[indexInNewLogs]
                    // The duration comes from the time entry at the same position, so energy and
                    // time stay paired.
                    val intervalDuration = logItem.duration
                    energies += HealthLog.Item(
                        value = mapEnergy(healthLogEnergy, intervalDuration),
                        context = context
                    )
                }
            }
        }

        return IntervalLogs(
            stepCount = HealthLog(stepCounts),
            distance = HealthLog(distances),
            streamingTime = HealthLog(streamingTimes),
            ambientTime = HealthLog(ambientTimes),
            activityLevelTime = HealthLog(activityTimes),
            energy = HealthLog(energies)
        )
    }

    /**
     * Reconstructs the time of each interval of the boot cycle from its start time and duration.
     */
    private fun extractIntervalsReconstructedTime(
        bootCycle: BootCycle,
        samHeartRateItems: List<HCIntervalLoggingTime>
    ): List<ReconstructedTime> {
        // Each entry becomes an Interval measurement with start and duration widened to Long, so
        // the reconstruction sees both edges of the interval and not a single instant.
        val measurementTimes = samHeartRateItems.map { heartRate ->
            MeasurementTime.Interval(
                start = heartRate.startTime.toLong(),
                duration = heartRate.duration.toLong()
            )
        }
        return reconstructMeasurementTime(bootCycle, measurementTimes)
    }

    /**
     * Field-for-field copy; values are passed through unchanged.
     */
    fun mapStepCount(hcStepCount: HCIntervalLoggingStepCount) = StepCount(
        lowActivity = hcStepCount.lowActivity,
        mediumActivity = hcStepCount.mediumActivity,
        highActivity = hcStepCount.highActivity
    )

    /**
     * Walking and running come from two separate device records for the same interval and are
     * merged into one Distance.
     */
    fun mapDistance(
        hcWalkingDistance: HCIntervalLoggingWalkingDistance,
        hcRunningDistance: HCIntervalLoggingRunningDistance
    ) = Distance(
        walkingDistance = hcWalkingDistance.distance,
        runningDistance = hcRunningDistance.distance
    )

    fun mapStreamingTime(hcStreamingTime: HCIntervalLoggingStreamingTime) = StreamingTime(
        mediaStreamer = hcStreamingTime.mediaStreamer,
        btA2dp = hcStreamingTime.btA2dp,
        btHfpPhone = hcStreamingTime.btHfpPhone,
        btHfpVoiceAssistance = hcStreamingTime.btHfpVoiceAssistance,
        rogerSchool = hcStreamingTime.rogerSchool,
        rogerAdult = hcStreamingTime.rogerAdult,
        airstreamMic = hcStreamingTime.airstreamMic,
    )

    fun mapAmbientTime(hcAmbientTime: HCIntervalLoggingAmbientTime) = AmbientTime(
        speechInQuiet = hcAmbientTime.speechInQuiet,
        quiet = hcAmbientTime.quiet,
        speechInNoise = hcAmbientTime.speechInNoise,
        noise = hcAmbientTime.noise,
        reverberantSpeech = hcAmbientTime.reverberantSpeech,
        inCar = hcAmbientTime.inCar,
        music = hcAmbientTime.music,
        inputLevel = hcAmbientTime.inputLevel,
    )

    fun mapActivityTime(hcActivityTime: HCIntervalLoggingActivityTime) = ActivityLevelTime(
        noActivity = hcActivityTime.noActivity,
        lowActivity = hcActivityTime.lowActivity,
        mediumActivity = hcActivityTime.mediumActivity,
        highActivity = hcActivityTime.highActivity,
        offBodyDetection = hcActivityTime.offBodyDetection,
        recumbentPosition = hcActivityTime.recumbentPosition,
        uprightPosition = hcActivityTime.uprightPosition,
    )

    /**
     * Only resting is derived. normal, exerciseAutomatic and exerciseManual are copied as they
     * are, while resting comes from the device bmr and the interval duration, widened to Long,
     * passed to HealthProfileUtils.calculateBmrPerDuration.
     */
    fun mapEnergy(hcEnergy: HCIntervalLoggingEnergy, intervalDuration: Int) = Energy(
        normal = hcEnergy.normal,
        resting = HealthProfileUtils.calculateBmrPerDuration(hcEnergy.bmr, intervalDuration.toLong()),
        exerciseAutomatic = hcEnergy.exerciseAutomatic,
        exerciseManual = hcEnergy.exerciseManual
    )
}

/*
 * Converts device-side health records (the HC* model types) into the data-lake client's generated
 * table-item models, with one output row per input record. Each list function maps its input in
 * order. It puts the record's seqNo into the row's sequence-number field and passes the same
 * record to an overload of toDataLoggingItem, which builds the nested payload by copying fields
 * across. The compiler picks the overload from the record's static type, so list functions and
 * payload builders work in pairs and keep no state between calls. A few fields are renamed or
 * converted on the way, and two values go through the toDataLoggingState and toDataLoggingMode
 * extensions.
 */
package com.galvemex.health.datalogging

import com.galvemex.datalake.client.models.SchemasMobileSdkHealthChargingPeriodTimeTable010ChargingPeriodTimeItem
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthChargingPeriodTimeTable010ChargingPeriodTimeItemChargingPeriodTime
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthHeartRateMeasurementsTable010HeartRateMeasurementsItem
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthHeartRateMeasurementsTable010HeartRateMeasurementsItemHeartRateMeasurements
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthHeartRateMeasurementsTemperatureTable010HeartRateMeasurementsTemperatureItem
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthHeartRateMeasurementsTemperatureTable010HeartRateMeasurementsTemperatureItemHeartRateMeasurementsTemperature
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingActivityTimeTable010IntervalLoggingActivityTimeItem
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingActivityTimeTable010IntervalLoggingActivityTimeItemIntervalLoggingActivityTime
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingAmbientClassificationTable010IntervalLoggingAmbientClassificationItem
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingAmbientClassificationTable010IntervalLoggingAmbientClassificationItemIntervalLoggingAmbientClassification
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingEnergyExpenditureTable010IntervalLoggingEnergyExpenditureItem
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingEnergyExpenditureTable010IntervalLoggingEnergyExpenditureItemIntervalLoggingEnergyExpenditure
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingRunningDistanceTable010IntervalLoggingRunningDistanceItem
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingRunningDistanceTable010IntervalLoggingRunningDistanceItemIntervalLoggingRunningDistance
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingStepCountTable010IntervalLoggingStepCountItem
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingStepCountTable010IntervalLoggingStepCountItemIntervalLoggingStepCount
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingStreamingTimeTable010IntervalLoggingStreamingTimeItem
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingStreamingTimeTable010IntervalLoggingStreamingTimeItemIntervalLoggingStreamingTime
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingTimeTable010IntervalLoggingTimeItem
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingTimeTable010IntervalLoggingTimeItemIntervalLoggingTime
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingWalkingDistanceTable010IntervalLoggingWalkingDistanceItem
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingWalkingDistanceTable010IntervalLoggingWalkingDistanceItemIntervalLoggingWalkingDistance
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthUsagePeriodDoubleTapTable010UsagePeriodDoubleTapItem
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthUsagePeriodDoubleTapTable010UsagePeriodDoubleTapItemUsagePeriodDoubleTap
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthUsagePeriodExerciseMinutesTable010UsagePeriodExerciseMinutesItem
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthUsagePeriodExerciseMinutesTable010UsagePeriodExerciseMinutesItemUsagePeriodExerciseMinutes
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthUsagePeriodTimeTable010UsagePeriodTimeItem
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthUsagePeriodTimeTable010UsagePeriodTimeItemUsagePeriodTime
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthUsagePeriodUnixTimeOfBootTable010UsagePeriodUnixTimeOfBootItem
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthUsagePeriodUnixTimeOfBootTable010UsagePeriodUnixTimeOfBootItemUsagePeriodUnixTimeOfBoot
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

/**
 * Holds no fields, so every result depends only on the arguments passed in. Internal visibility
 * limits callers to this module.
 */
internal object DataLoggingMapper {

    /**
     * The output list has the same size and order as the input, and an empty input gives an empty
     * list. For example, records with seqNo 4 and 5 become two items with
     * chargingPeriodSequenceNumber 4 and 5, each holding the payload built by the HCChargingPeriod
     * overload below.
     */
    fun toDataLoggingChargingPeriods(data: List<HCChargingPeriod>) =
        data.map { SchemasMobileSdkHealthChargingPeriodTimeTable010ChargingPeriodTimeItem(chargingPeriodSequenceNumber = it.seqNo, chargingPeriodTime = toDataLoggingItem(it)) }

    /**
     * seqNo goes into usagePeriodSequenceNumber, the same key name the other usage-period rows
     * below use. The payload comes from the HCUsagePeriodsTime overload.
     */
    fun toDataLoggingUsagePeriodsTime(data: List<HCUsagePeriodsTime>) =
        data.map { SchemasMobileSdkHealthUsagePeriodTimeTable010UsagePeriodTimeItem(usagePeriodSequenceNumber = it.seqNo, usagePeriodTime = toDataLoggingItem(it)) }

    /**
     * Boot-time rows use the same usagePeriodSequenceNumber key name as the usage-period time
     * rows; only the payload type differs.
     */
    fun toDataLoggingUsagePeriodsTimeOfBoot(data: List<HCUsagePeriodsTimeOfBoot>) =
        data.map { SchemasMobileSdkHealthUsagePeriodUnixTimeOfBootTable010UsagePeriodUnixTimeOfBootItem(usagePeriodSequenceNumber = it.seqNo, usagePeriodUnixTimeOfBoot = toDataLoggingItem(it)) }

    /**
     * Double-tap statistics rows per usage period; the size and order follow the input list, as in
     * every list function here.
     */
    fun toDataLoggingUsagePeriodsDoubleTapStats(data: List<HCUsagePeriodsDoubleTapStats>) =
        data.map { SchemasMobileSdkHealthUsagePeriodDoubleTapTable010UsagePeriodDoubleTapItem(usagePeriodSequenceNumber = it.seqNo, usagePeriodDoubleTap = toDataLoggingItem(it)) }

    /**
     * The payload keeps the four moderate/vigorous and automatic/manual counters separate rather
     * than combining them.
     */
    fun toDataLoggingUsagePeriodsExerciseMinutes(data: List<HCUsagePeriodExerciseMinutes>) =
        data.map { SchemasMobileSdkHealthUsagePeriodExerciseMinutesTable010UsagePeriodExerciseMinutesItem(usagePeriodSequenceNumber = it.seqNo, usagePeriodExerciseMinutes = toDataLoggingItem(it)) }

    /**
     * Boot cycle and start time are copied as they are, and duration is renamed sessionDuration.
     * State is the only field converted rather than copied, through the toDataLoggingState
     * extension.
     */
    fun toDataLoggingItem(data: HCChargingPeriod) = SchemasMobileSdkHealthChargingPeriodTimeTable010ChargingPeriodTimeItemChargingPeriodTime(
        bootCycleId = data.bootCycleId,
        startTime = data.startTime,
        sessionDuration = data.duration,
        chargingState = data.state.toDataLoggingState()
    )

    /**
     * Same field mapping as the charging payload without the state, so duration becomes
     * sessionDuration here too.
     */
    fun toDataLoggingItem(data: HCUsagePeriodsTime) = SchemasMobileSdkHealthUsagePeriodTimeTable010UsagePeriodTimeItemUsagePeriodTime(
        bootCycleId = data.bootCycleId,
        startTime = data.startTime,
        sessionDuration = data.duration
    )

    /**
     * The payload has a single field. The row's sequence number is attached by the list function
     * above, not here.
     */
    fun toDataLoggingItem(data: HCUsagePeriodsTimeOfBoot) = SchemasMobileSdkHealthUsagePeriodUnixTimeOfBootTable010UsagePeriodUnixTimeOfBootItemUsagePeriodUnixTimeOfBoot(
        unixTimeOfBoot = data.unixTimeOfBoot
    )

    /**
     * Both values are copied unchanged; no per-tap average of latency over count is computed here.
     */
    fun toDataLoggingItem(data: HCUsagePeriodsDoubleTapStats) = SchemasMobileSdkHealthUsagePeriodDoubleTapTable010UsagePeriodDoubleTapItemUsagePeriodDoubleTap(
        count = data.count,
        accumulatedLatency = data.accumulatedLatency
    )

    /**
     * Field names line up one to one, so a new exercise category would need adding to both models
     * and to this builder.
     */
    fun toDataLoggingItem(data: HCUsagePeriodExerciseMinutes) = SchemasMobileSdkHealthUsagePeriodExerciseMinutesTable010UsagePeriodExerciseMinutesItemUsagePeriodExerciseMinutes(
        moderateAutomatic = data.moderateAutomatic,
        moderateManual = data.moderateManual,
        vigorousAutomatic = data.vigorousAutomatic,
        vigorousManual = data.vigorousManual
    )

    /**
     * From here on, seqNo goes into intervalLoggingSequenceNumber for every interval-logging
     * table. Each list function is paired with the matching overload below.
     */
    fun toDataLoggingActivityTimes(data: List<HCIntervalLoggingActivityTime>) =
        data.map { SchemasMobileSdkHealthIntervalLoggingActivityTimeTable010IntervalLoggingActivityTimeItem(intervalLoggingSequenceNumber = it.seqNo, intervalLoggingActivityTime = toDataLoggingItem(it)) }

    /**
     * Ambient classification rows; the payload comes from the HCIntervalLoggingAmbientTime
     * overload.
     */
    fun toDataLoggingAmbientTimes(data: List<HCIntervalLoggingAmbientTime>) =
        data.map { SchemasMobileSdkHealthIntervalLoggingAmbientClassificationTable010IntervalLoggingAmbientClassificationItem(intervalLoggingSequenceNumber = it.seqNo, intervalLoggingAmbientClassification = toDataLoggingItem(it)) }

    /**
     * Energy expenditure rows; the payload builder below renames several fields.
     */
    fun toDataLoggingEnergies(data: List<HCIntervalLoggingEnergy>) =
        data.map { SchemasMobileSdkHealthIntervalLoggingEnergyExpenditureTable010IntervalLoggingEnergyExpenditureItem(intervalLoggingSequenceNumber = it.seqNo, intervalLoggingEnergyExpenditure = toDataLoggingItem(it)) }

    /**
     * Running distance rows; the payload carries only the distance.
     */
    fun toDataLoggingRunningDistances(data: List<HCIntervalLoggingRunningDistance>) =
        data.map { SchemasMobileSdkHealthIntervalLoggingRunningDistanceTable010IntervalLoggingRunningDistanceItem(intervalLoggingSequenceNumber = it.seqNo, intervalLoggingRunningDistance = toDataLoggingItem(it)) }

    /**
     * Step count rows, split by activity level.
     */
    fun toDataLoggingSteps(data: List<HCIntervalLoggingStepCount>) =
        data.map { SchemasMobileSdkHealthIntervalLoggingStepCountTable010IntervalLoggingStepCountItem(intervalLoggingSequenceNumber = it.seqNo, intervalLoggingStepCount = toDataLoggingItem(it)) }

    /**
     * Streaming time rows, one payload field per streaming source.
     */
    fun toDataLoggingStreamingTimes(data: List<HCIntervalLoggingStreamingTime>) =
        data.map { SchemasMobileSdkHealthIntervalLoggingStreamingTimeTable010IntervalLoggingStreamingTimeItem(intervalLoggingSequenceNumber = it.seqNo, intervalLoggingStreamingTime = toDataLoggingItem(it)) }

    /**
     * Interval time rows, carrying boot cycle, start time and duration for the interval.
     */
    fun toDataLoggingIntervalTimes(data: List<HCIntervalLoggingTime>) =
        data.map { SchemasMobileSdkHealthIntervalLoggingTimeTable010IntervalLoggingTimeItem(intervalLoggingSequenceNumber = it.seqNo, intervalLoggingTime = toDataLoggingItem(it)) }

    /**
     * Walking distance rows, built the same way as the running distance rows.
     */
    fun toDataLoggingWalkingDistances(data: List<HCIntervalLoggingWalkingDistance>) =
        data.map { SchemasMobileSdkHealthIntervalLoggingWalkingDistanceTable010IntervalLoggingWalkingDistanceItem(intervalLoggingSequenceNumber = it.seqNo, intervalLoggingWalkingDistance = toDataLoggingItem(it)) }

    /**
     * Heart-rate rows are keyed by heartRateSequenceNumber rather than an interval or usage-period
     * key.
     */
    fun toDataLoggingHeartRate(data: List<HCHeartRate>) =
        data.map { SchemasMobileSdkHealthHeartRateMeasurementsTable010HeartRateMeasurementsItem(heartRateSequenceNumber = it.seqNo, heartRateMeasurements = toDataLoggingItem(it)) }

    /**
     * Temperature rows reuse the heart-rate naming. The row type belongs to the heart-rate
     * measurements temperature table, and a temperature record's seqNo lands in
     * heartRateSequenceNumber.
     */
    fun toDataLoggingTemperature(data: List<HCTemperature>) =
        data.map { SchemasMobileSdkHealthHeartRateMeasurementsTemperatureTable010HeartRateMeasurementsTemperatureItem(heartRateSequenceNumber = it.seqNo, heartRateMeasurementsTemperature = toDataLoggingItem(it)) }

    /**
     * Unlike the other time-bearing payloads, startTime goes through toLong() before it is stored,
     * to match the Long field of this payload. The measurement mode is converted with
     * toDataLoggingMode.
     */
    fun toDataLoggingItem(data: HCHeartRate) = SchemasMobileSdkHealthHeartRateMeasurementsTable010HeartRateMeasurementsItemHeartRateMeasurements(
        bootCycleId = data.bootCycleId,
        startTime = data.startTime.toLong(),
        heartRate = data.heartRate,
        qualityFactor =  data.qualityFactor,
        measurementMode = data.measurementMode.toDataLoggingMode()
    )

    /**
     * Both temperature readings are copied unchanged; no unit conversion happens here.
     */
    fun toDataLoggingItem(data: HCTemperature) = SchemasMobileSdkHealthHeartRateMeasurementsTemperatureTable010HeartRateMeasurementsTemperatureItemHeartRateMeasurementsTemperature(
        temperatureBte = data.temperatureBte,
        temperatureIte = data.temperatureIte
    )

    /**
     * Copies the four activity levels, the two posture values and off-body detection unchanged,
     * under the same names.
     */
    fun toDataLoggingItem(data: HCIntervalLoggingActivityTime) = SchemasMobileSdkHealthIntervalLoggingActivityTimeTable010IntervalLoggingActivityTimeItemIntervalLoggingActivityTime(
        lowActivity = data.lowActivity,
        mediumActivity = data.mediumActivity,
        highActivity = data.highActivity,
        noActivity = data.noActivity,
        uprightPosition = data.uprightPosition,
        recumbentPosition = data.recumbentPosition,
        offBodyDetection = data.offBodyDetection
    )

    /**
     * All eight ambient values are copied by name. inputLevel sits next to the classification
     * values and is copied the same way.
     */
    fun toDataLoggingItem(data: HCIntervalLoggingAmbientTime) = SchemasMobileSdkHealthIntervalLoggingAmbientClassificationTable010IntervalLoggingAmbientClassificationItemIntervalLoggingAmbientClassification(
        speechInQuiet = data.speechInQuiet,
        quiet = data.quiet,
        speechInNoise = data.speechInNoise,
        noise = data.noise,
        reverberantSpeech = data.reverberantSpeech,
        inCar = data.inCar,
        music = data.music,
        inputLevel = data.inputLevel
    )

    /**
     * Three names change here: exerciseAutomatic becomes exerciseMinutesAutomatic, exerciseManual
     * becomes exerciseMinutesManual, and bmr becomes basalMetabolicRate. Only normal keeps its
     * name.
     */
    fun toDataLoggingItem(data: HCIntervalLoggingEnergy) = SchemasMobileSdkHealthIntervalLoggingEnergyExpenditureTable010IntervalLoggingEnergyExpenditureItemIntervalLoggingEnergyExpenditure(
        normal = data.normal,
        exerciseMinutesAutomatic = data.exerciseAutomatic,
        exerciseMinutesManual = data.exerciseManual,
        basalMetabolicRate = data.bmr
    )

    /**
     * A single distance value, copied as is.
     */
    fun toDataLoggingItem(data: HCIntervalLoggingRunningDistance) = SchemasMobileSdkHealthIntervalLoggingRunningDistanceTable010IntervalLoggingRunningDistanceItemIntervalLoggingRunningDistance(
        distance = data.distance
    )

    /**
     * Uses the same level names as the activity time payload, but here they hold step counts per
     * level.
     */
    fun toDataLoggingItem(data: HCIntervalLoggingStepCount) = SchemasMobileSdkHealthIntervalLoggingStepCountTable010IntervalLoggingStepCountItemIntervalLoggingStepCount(
        lowActivity = data.lowActivity,
        mediumActivity = data.mediumActivity,
        highActivity = data.highActivity
    )

    /**
     * Three names change only in capitalisation: btA2dp becomes btA2DP, btHfpPhone becomes
     * btHfPPhone, and btHfpVoiceAssistance becomes btHfPVoiceAssistance. The other four keep their
     * names.
     */
    fun toDataLoggingItem(data: HCIntervalLoggingStreamingTime) = SchemasMobileSdkHealthIntervalLoggingStreamingTimeTable010IntervalLoggingStreamingTimeItemIntervalLoggingStreamingTime(
        mediaStreamer = data.mediaStreamer,
        btA2DP = data.btA2dp,
        btHfPPhone = data.btHfpPhone,
        btHfPVoiceAssistance = data.btHfpVoiceAssistance,
        rogerSchool = data.rogerSchool,
        rogerAdult = data.rogerAdult,
        airstreamMic = data.airstreamMic
    )

    /**
     * Same shape as the usage-period time payload: duration is renamed sessionDuration and the
     * rest is copied.
     */
    fun toDataLoggingItem(data: HCIntervalLoggingTime) = SchemasMobileSdkHealthIntervalLoggingTimeTable010IntervalLoggingTimeItemIntervalLoggingTime(
        bootCycleId = data.bootCycleId,
        startTime = data.startTime,
        sessionDuration = data.duration
    )

    /**
     * Copied exactly like the running distance payload; the separate types keep the two tables
     * apart.
     */
    fun toDataLoggingItem(data: HCIntervalLoggingWalkingDistance) = SchemasMobileSdkHealthIntervalLoggingWalkingDistanceTable010IntervalLoggingWalkingDistanceItemIntervalLoggingWalkingDistance(
        distance = data.distance
    )
}

/*
 * Converts records read from a device's rolling logs, held in generated communication types, into
 * health-component model objects. Most record kinds have two converters. A top-level
 * toHealthComponentItem leaves the sequence number out. An extension toHCModel, or a seqNo
 * overload for charging periods, stamps a caller-supplied sequence number onto the result. Every
 * function is a stateless field-by-field copy that sometimes unwraps a value wrapper, narrows a
 * number with toInt or translates an enum, so the functions can be called in any order. A separate
 * helper builds a boot-cycle snapshot from three values read separately.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.communicationtypes.generated.BootCycleId
import com.galvemex.communicationtypes.generated.ChargingPeriodsTime
import com.galvemex.communicationtypes.generated.ChargingState
import com.galvemex.communicationtypes.generated.DoubleTapStats
import com.galvemex.communicationtypes.generated.FittingId
import com.galvemex.communicationtypes.generated.HeartRateMeasurementMode
import com.galvemex.communicationtypes.generated.HeartRateMeasurementsTable
import com.galvemex.communicationtypes.generated.HeartRateMeasurementsTemperatureTable
import com.galvemex.communicationtypes.generated.IntervalLoggingActivityTime
import com.galvemex.communicationtypes.generated.IntervalLoggingAmbientClassification
import com.galvemex.communicationtypes.generated.IntervalLoggingEnergyExpenditure
import com.galvemex.communicationtypes.generated.IntervalLoggingRunningDistance
import com.galvemex.communicationtypes.generated.IntervalLoggingStepCount
import com.galvemex.communicationtypes.generated.IntervalLoggingStreamingUsageV2
import com.galvemex.communicationtypes.generated.IntervalLoggingTime
import com.galvemex.communicationtypes.generated.IntervalLoggingWalkingDistance
import com.galvemex.communicationtypes.generated.TimeInSeconds
import com.galvemex.communicationtypes.generated.UsagePeriodsExerciseMinutes
import com.galvemex.communicationtypes.generated.UsagePeriodsTime
import com.galvemex.communicationtypes.generated.UsagePeriodsUnixTimeOfBoot
import com.galvemex.health.device.model.ExtBootCycleState
import com.galvemex.health.model.device.HCBatteryChargingState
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

import java.time.Instant

/**
 * This variant never passes seqNo, so the result carries whatever HCChargingPeriod supplies when
 * that argument is omitted. New callers should use the overload below, which takes the sequence
 * number as its first argument.
 */
@Deprecated("Use version with seqNo support")
internal fun toHealthComponentItem(data: ChargingPeriodsTime) = HCChargingPeriod(
    bootCycleId = data.bootCycleId,
    startTime = data.startTime,
    duration = data.duration,
    state = when (data.state) {
        // The when has no else branch, so it must cover every ChargingState constant. Adding a
        // constant to the generated enum makes this stop compiling rather than silently mapping it
        // to something.
        ChargingState.CHARGING -> HCChargingPeriod.State.CHARGING
        ChargingState.DISCHARGING -> HCChargingPeriod.State.DISCHARGING
    },
)

/**
 * Same mapping as the deprecated variant plus seqNo. Here the sequence number is a leading
 * parameter (seqNo, data), while the other sequenced converters in this file are extensions that
 * take only seqNumber.
 */
internal fun toHealthComponentItem(seqNo: Int, data: ChargingPeriodsTime) = HCChargingPeriod(
    bootCycleId = data.bootCycleId,
    startTime = data.startTime,
    duration = data.duration,
    state = when (data.state) {
        ChargingState.CHARGING -> HCChargingPeriod.State.CHARGING
        ChargingState.DISCHARGING -> HCChargingPeriod.State.DISCHARGING
    },
    seqNo = seqNo
)

// Device dates count seconds from 2000-01-01T00:00:00Z (946684800 s after the Unix epoch).
internal fun toFittingDate(data: FittingId): Instant = Instant.ofEpochSecond(data.modificationDate.seconds + 946684800L)

/**
 * Each input arrives as its own wrapper type. The function unwraps bootCycleId and timeInSeconds
 * and translates the charging state through toHCBatteryChargingState. The arguments are
 * positional, so their order must match ExtBootCycleState's constructor.
 */
internal fun toBootCycleState(
    bootCycleId: BootCycleId,
    timeSinceBoot: TimeInSeconds,
    chargingState: ChargingState
) = ExtBootCycleState(
    bootCycleId.bootCycleId,
    timeSinceBoot.timeInSeconds,
    toHCBatteryChargingState(chargingState)
)

/**
 * Unlike the exhaustive when used for charging periods, this is a two-way if. CHARGING maps to
 * CHARGING, and every other ChargingState value, including any added later, falls through to
 * DISCHARGING.
 */
internal fun toHCBatteryChargingState(samBatteryChargingState: ChargingState) =
    if (samBatteryChargingState == ChargingState.CHARGING) {
        HCBatteryChargingState.CHARGING
    } else {
        HCBatteryChargingState.DISCHARGING
    }

/**
 * Copies bootCycleId, startTime and duration unchanged. The sequence-numbered twin below must keep
 * the same field list.
 */
internal fun toHealthComponentItem(data: UsagePeriodsTime) = HCUsagePeriodsTime(
    bootCycleId = data.bootCycleId,
    startTime = data.startTime,
    duration = data.duration
)

/**
 * Same copy as toHealthComponentItem(UsagePeriodsTime), with seqNo taken from seqNumber. When a
 * field is added to one converter, add it to the other too.
 */
internal fun UsagePeriodsTime.toHCModel(seqNumber: Int) = HCUsagePeriodsTime(
    bootCycleId = this.bootCycleId,
    startTime = this.startTime,
    duration = this.duration,
    seqNo = seqNumber
)


/**
 * unixTimeOfBoot is a wrapper, and .value unwraps it so the model stores the raw value.
 */
internal fun toHealthComponentItem(data: UsagePeriodsUnixTimeOfBoot) = HCUsagePeriodsTimeOfBoot(
    unixTimeOfBoot = data.unixTimeOfBoot.value
)

internal fun UsagePeriodsUnixTimeOfBoot.toHCModel(seqNumber: Int) = HCUsagePeriodsTimeOfBoot(
    unixTimeOfBoot = this.unixTimeOfBoot.value,
    seqNo = seqNumber
)

internal fun toHealthComponentItem(data: DoubleTapStats) = HCUsagePeriodsDoubleTapStats(
    accumulatedLatency = data.accumulatedLatency,
    count = data.count
)

internal fun DoubleTapStats.toHCModel(seqNumber: Int) = HCUsagePeriodsDoubleTapStats(
    accumulatedLatency = this.accumulatedLatency,
    count = this.count,
    seqNo = seqNumber
)

/**
 * Field names are shortened by dropping the "Exercise" infix. For example,
 * moderateExerciseAutomatic becomes moderateAutomatic and vigorousExerciseManual becomes
 * vigorousManual.
 */
internal fun toHealthComponentItem(data: UsagePeriodsExerciseMinutes) = HCUsagePeriodExerciseMinutes(
    moderateAutomatic = data.moderateExerciseAutomatic,
    moderateManual = data.moderateExerciseManual,
    vigorousAutomatic = data.vigorousExerciseAutomatic,
    vigorousManual = data.vigorousExerciseManual,
)

internal fun UsagePeriodsExerciseMinutes.toHCModel(seqNumber: Int) = HCUsagePeriodExerciseMinutes(
    moderateAutomatic = this.moderateExerciseAutomatic,
    moderateManual = this.moderateExerciseManual,
    vigorousAutomatic = this.vigorousExerciseAutomatic,
    vigorousManual = this.vigorousExerciseManual,
    seqNo = seqNumber
)

internal fun toHealthComponentItem(data: IntervalLoggingTime) = HCIntervalLoggingTime(
    bootCycleId = data.bootCycleId,
    startTime = data.startTime,
    duration = data.duration
)

/**
 * Sequenced twin of the IntervalLoggingTime converter above, with the same three fields.
 */
internal fun IntervalLoggingTime.toHCModel(seqNumber: Int) = HCIntervalLoggingTime(
    bootCycleId = this.bootCycleId,
    startTime = this.startTime,
    duration = this.duration,
    seqNo = seqNumber
)

/**
 * Copies the seven activity and posture fields one-to-one. Source and target names match, so none
 * are renamed.
 */
internal fun toHealthComponentItem(data: IntervalLoggingActivityTime) = HCIntervalLoggingActivityTime(
    lowActivity = data.lowActivity,
    mediumActivity = data.mediumActivity,
    highActivity = data.highActivity,
    noActivity = data.noActivity,
    uprightPosition = data.uprightPosition,
    recumbentPosition = data.recumbentPosition,
    offBodyDetection = data.offBodyDetection
)

/**
 * Sequenced twin of the activity-time converter. The field order and names must stay aligned with
 * it.
 */
internal fun IntervalLoggingActivityTime.toHCModel(seqNumber: Int) = HCIntervalLoggingActivityTime(
    lowActivity = this.lowActivity,
    mediumActivity = this.mediumActivity,
    highActivity = this.highActivity,
    noActivity = this.noActivity,
    uprightPosition = this.uprightPosition,
    recumbentPosition = this.recumbentPosition,
    offBodyDetection = this.offBodyDetection,
    seqNo = seqNumber
)

/**
 * Each ambient class drops its "class" prefix, so classInCar becomes inCar. Every value, including
 * inputLevel, is converted with toInt before it is stored.
 */
internal fun toHealthComponentItem(data: IntervalLoggingAmbientClassification) = HCIntervalLoggingAmbientTime(
    speechInQuiet = data.classSpeechInQuiet.toInt(),
    quiet = data.classQuiet.toInt(),
    speechInNoise = data.classSpeechInNoise.toInt(),
    noise = data.classNoise.toInt(),
    reverberantSpeech = data.classReverberantSpeech.toInt(),
    inCar = data.classInCar.toInt(),
    music = data.classMusic.toInt(),
    inputLevel = data.inputLevel.toInt()
)

internal fun IntervalLoggingAmbientClassification.toHCModel(seqNumber: Int) = HCIntervalLoggingAmbientTime(
    speechInQuiet = this.classSpeechInQuiet.toInt(),
    quiet = this.classQuiet.toInt(),
    speechInNoise = this.classSpeechInNoise.toInt(),
    noise = this.classNoise.toInt(),
    reverberantSpeech = this.classReverberantSpeech.toInt(),
    inCar = this.classInCar.toInt(),
    music = this.classMusic.toInt(),
    inputLevel = this.inputLevel.toInt(),
    seqNo = seqNumber
)

/**
 * exerciseMinutesAutomatic and exerciseMinutesManual become exerciseAutomatic and exerciseManual,
 * and basalMetabolicRate becomes bmr. Only normal keeps its name.
 */
internal fun toHealthComponentItem(data: IntervalLoggingEnergyExpenditure) = HCIntervalLoggingEnergy(
    normal = data.normal,
    exerciseAutomatic = data.exerciseMinutesAutomatic,
    exerciseManual = data.exerciseMinutesManual,
    bmr = data.basalMetabolicRate
)

/**
 * Sequenced twin of the energy converter, with the same renames applied.
 */
internal fun IntervalLoggingEnergyExpenditure.toHCModel(seqNumber: Int) = HCIntervalLoggingEnergy(
    normal = this.normal,
    exerciseAutomatic = this.exerciseMinutesAutomatic,
    exerciseManual = this.exerciseMinutesManual,
    bmr = this.basalMetabolicRate,
    seqNo = seqNumber
)

/**
 * The running and walking distance converters have the same shape, each copying a single distance
 * field.
 */
internal fun toHealthComponentItem(data: IntervalLoggingRunningDistance) = HCIntervalLoggingRunningDistance(
    distance = data.distance
)

internal fun IntervalLoggingRunningDistance.toHCModel(seqNumber: Int) = HCIntervalLoggingRunningDistance(
    distance = this.distance,
    seqNo = seqNumber
)

/**
 * The three step-count buckets keep their names and values.
 */
internal fun toHealthComponentItem(data: IntervalLoggingStepCount) = HCIntervalLoggingStepCount(
    lowActivity = data.lowActivity,
    mediumActivity = data.mediumActivity,
    highActivity = data.highActivity
)

internal fun IntervalLoggingStepCount.toHCModel(seqNumber: Int) = HCIntervalLoggingStepCount(
    lowActivity = this.lowActivity,
    mediumActivity = this.mediumActivity,
    highActivity = this.highActivity,
    seqNo = seqNumber
)

/**
 * btHfpVoiceAssistant maps to btHfpVoiceAssistance, the only renamed field among the seven
 * streaming sources.
 */
internal fun toHealthComponentItem(data: IntervalLoggingStreamingUsageV2) = HCIntervalLoggingStreamingTime(
    mediaStreamer = data.mediaStreamer,
    btA2dp = data.btA2dp,
    btHfpPhone = data.btHfpPhone,
    btHfpVoiceAssistance = data.btHfpVoiceAssistant,
    rogerSchool = data.rogerSchool,
    rogerAdult = data.rogerAdult,
    airstreamMic = data.airstreamMic,
)

/**
 * Sequenced twin of the streaming converter, with the same btHfpVoiceAssistant rename.
 */
internal fun IntervalLoggingStreamingUsageV2.toHCModel(seqNumber: Int) = HCIntervalLoggingStreamingTime(
    mediaStreamer = this.mediaStreamer,
    btA2dp = this.btA2dp,
    btHfpPhone = this.btHfpPhone,
    btHfpVoiceAssistance = this.btHfpVoiceAssistant,
    rogerSchool = this.rogerSchool,
    rogerAdult = this.rogerAdult,
    airstreamMic = this.airstreamMic,
    seqNo = seqNumber
)

internal fun toHealthComponentItem(data: IntervalLoggingWalkingDistance) = HCIntervalLoggingWalkingDistance(
    distance = data.distance
)

internal fun IntervalLoggingWalkingDistance.toHCModel(seqNumber: Int) = HCIntervalLoggingWalkingDistance(
    distance = this.distance,
    seqNo = seqNumber
)

/**
 * heartRate is narrowed with toInt, qualityFactor is unwrapped through .value, and measurementMode
 * is translated by toHCMeasurementMode. bootCycleId and startTime pass through unchanged.
 */
internal fun toHealthComponentItem(data: HeartRateMeasurementsTable) = HCHeartRate(
    bootCycleId = data.bootCycleId,
    startTime = data.startTime,
    heartRate = data.heartRate.toInt(),
    qualityFactor = data.qualityFactor.value,
    measurementMode = data.measurementMode.toHCMeasurementMode()
)

/**
 * Sequenced twin of the heart-rate converter, using the same conversions for heartRate,
 * qualityFactor and measurementMode.
 */
internal fun HeartRateMeasurementsTable.toHCModel(seqNumber: Int) = HCHeartRate(
    bootCycleId = this.bootCycleId,
    startTime = this.startTime,
    heartRate = this.heartRate.toInt(),
    qualityFactor = this.qualityFactor.value,
    measurementMode = this.measurementMode.toHCMeasurementMode(),
    seqNo = seqNumber
)

/**
 * Has one branch per constant with identical names on both sides and no else. A new
 * HeartRateMeasurementMode constant therefore breaks compilation here until a matching HCHeartRate
 * mode is added.
 */
internal fun HeartRateMeasurementMode.toHCMeasurementMode() = when (this) {
    HeartRateMeasurementMode.PERIODIC_NORMAL -> HCHeartRate.MeasurementMode.PERIODIC_NORMAL
    HeartRateMeasurementMode.PERIODIC_RESTING -> HCHeartRate.MeasurementMode.PERIODIC_RESTING
    HeartRateMeasurementMode.EXERCISE_MINUTES_AUTOMATIC -> HCHeartRate.MeasurementMode.EXERCISE_MINUTES_AUTOMATIC
    HeartRateMeasurementMode.EXERCISE_MINUTES_MANUAL -> HCHeartRate.MeasurementMode.EXERCISE_MINUTES_MANUAL
}

/**
 * temperatureBte and temperatureIte are each converted with toInt. The rest of the heart-rate data
 * is mapped by the HeartRateMeasurementsTable converters.
 */
internal fun toHealthComponentItem(data: HeartRateMeasurementsTemperatureTable) = HCTemperature(
    temperatureBte = data.temperatureBte.toInt(),
    temperatureIte = data.temperatureIte.toInt()
)

/**
 * Sequenced twin of the temperature converter, with the same two toInt conversions.
 */
internal fun HeartRateMeasurementsTemperatureTable.toHCModel(seqNumber: Int) = HCTemperature(
    temperatureBte = this.temperatureBte.toInt(),
    temperatureIte = this.temperatureIte.toInt(),
    seqNo = seqNumber
)

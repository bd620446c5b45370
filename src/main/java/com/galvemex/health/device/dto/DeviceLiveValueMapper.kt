package com.galvemex.health.device.dto

import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.model.log.WearingTime
import com.galvemex.health.utils.HealthProfileUtils

fun DeviceLiveValue.UsageTime.toDomain(): WearingTime = WearingTime(value.timeInSeconds.toInt())

fun DeviceLiveValue.StepCount.toDomain(): StepCount =
    StepCount(value.lowActivity.toInt(), value.mediumActivity.toInt(), value.highActivity.toInt())

/**
 * Every heart rate mapped here is tagged LIVE whatever the payload holds, and the quality factor
 * is read from its value property instead of being converted with toInt.
 */
fun DeviceLiveValue.HeartRate.toDomain(): HeartRate = HeartRate(
    heartRate = value.heartRate.toInt(),
    qualityFactor = value.qualityFactor.value,
    measurementMode = HeartRate.MeasurementMode.LIVE
)

fun DeviceLiveValue.EnergyResult.toDomain(): Energy {
    // Resting energy is not read from the payload. The basal metabolic rate and the seconds since
    // boot go to calculateBmrPerDuration, so the same rate yields different resting values as
    // device uptime grows.
    val bmrPerLiveValue =
        HealthProfileUtils.calculateBmrPerDuration(samEnergy.basalMetabolicRate, samTimeSinceBoot.timeInSeconds)
    return Energy(
        normal = samEnergy.normal,
        resting = bmrPerLiveValue,
        exerciseAutomatic = samEnergy.exerciseMinutesAutomatic,
        exerciseManual = samEnergy.exerciseMinutesManual
    )
}

fun DeviceLiveValue.DistanceResult.toDomain(): Distance = Distance(
    walkingDistance = walkingDistance.distance.toInt(),
    runningDistance = runningDistance.distance.toInt(),
)

/**
 * Named arguments keep each count matched to its field even though mediumActivity is listed after
 * highActivity.
 */
fun DeviceLiveValue.ActivityTime.toDomain(): ActivityLevelTime = ActivityLevelTime(
    noActivity = value.noActivity.toInt(),
    lowActivity = value.lowActivity.toInt(),
    highActivity = value.highActivity.toInt(),
    mediumActivity = value.mediumActivity.toInt(),
    offBodyDetection = value.offBodyDetection.toInt(),
    recumbentPosition = value.recumbentPosition.toInt(),
    uprightPosition = value.uprightPosition.toInt()
)

fun DeviceLiveValue.AmbientTime.toDomain(): AmbientTime = AmbientTime(
    speechInQuiet = ambientTime.classSpeechInQuiet.toInt(),
    quiet = ambientTime.classQuiet.toInt(),
    speechInNoise = ambientTime.classSpeechInNoise.toInt(),
    noise = ambientTime.classNoise.toInt(),
    reverberantSpeech = ambientTime.classReverberantSpeech.toInt(),
    inCar = ambientTime.classInCar.toInt(),
    music = ambientTime.classMusic.toInt(),
    inputLevel = ambientTime.inputLevel.toInt()
)

/**
 * The source field btHfpVoiceAssistant feeds the domain parameter btHfpVoiceAssistance.
 */
fun DeviceLiveValue.StreamingTime.toDomain(): StreamingTime = StreamingTime(
    mediaStreamer = streamingTime.mediaStreamer.toInt(),
    btA2dp = streamingTime.btA2dp.toInt(),
    btHfpPhone = streamingTime.btHfpPhone.toInt(),
    btHfpVoiceAssistance = streamingTime.btHfpVoiceAssistant.toInt(),
    rogerSchool = streamingTime.rogerSchool.toInt(),
    rogerAdult = streamingTime.rogerAdult.toInt(),
    airstreamMic = streamingTime.airstreamMic.toInt()
)

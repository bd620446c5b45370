/*
 * Copies fields from database DTOs and entities one-to-one into domain log values and DeviceInfo,
 * with no arithmetic or unit change. Beyond renames, only two things are not plain copies. A
 * stored heart rate mode string is turned into an enum by name. Raw ambient time takes a streaming
 * duration from the caller. Each function is a standalone extension used by the context and log
 * item mappers.
 */
package com.galvemex.health.db.mappers

import com.galvemex.health.db.dto.ActivityLevelTimeDTO
import com.galvemex.health.db.dto.AmbientTimeDTO
import com.galvemex.health.db.dto.DeviceInfoDTO
import com.galvemex.health.db.dto.DistanceDTO
import com.galvemex.health.db.dto.EnergyDTO
import com.galvemex.health.db.dto.StepCountDTO
import com.galvemex.health.db.dto.StreamingTimeDTO
import com.galvemex.health.db.entity.DeviceVariationEntity
import com.galvemex.health.db.entity.HeartRateEntity
import com.galvemex.health.db.entity.LiveHeartRateEntity
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.model.log.RawAmbientTime
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.model.log.StreamingTime

/**
 * serial goes in positionally as the first constructor argument; the DTO's isEarPhone is stored as
 * DeviceInfo's isPhoneEar.
 */
internal fun DeviceInfoDTO.toDeviceInfo(): DeviceInfo = DeviceInfo(serial, side = side, isPhoneEar = this.isEarPhone)
internal fun StepCountDTO.toStepCount(): StepCount = StepCount(
    lowActivity = lowActivity,
    mediumActivity = mediumActivity,
    highActivity = highActivity
)

internal fun StreamingTimeDTO.toStreamingTime(): StreamingTime = StreamingTime(
    mediaStreamer = mediaStreamer,
    `btA2dp` = btA2dp,
    `btHfpPhone` = btHfpPhone,
    `btHfpVoiceAssistance` = btHfpVoiceAssistance,
    rogerSchool = rogerSchool,
    rogerAdult = rogerAdult,
    airstreamMic = airstreamMic
)

internal fun DistanceDTO.toDistance(): Distance = Distance(walkingDistance = walkingDistance, runningDistance = runningDistance)

/**
 * The DTO's exerciseMinutesAutomatic and exerciseMinutesManual drop the Minutes part of their
 * names in Energy; the values pass through unchanged.
 */
internal fun EnergyDTO.toEnergy(): Energy = Energy(
    normal = normal,
    resting = resting,
    exerciseAutomatic = exerciseMinutesAutomatic,
    exerciseManual = exerciseMinutesManual
)

/**
 * valueOf matches the stored string to a MeasurementMode constant name exactly and is
 * case-sensitive: "LIVE" gives LIVE, while "live" or any unknown name throws
 * IllegalArgumentException. Renaming a constant therefore breaks reading rows stored under the old
 * name.
 */
internal fun HeartRateEntity.toHeartRate(): HeartRate = HeartRate(
    heartRate = heartRate,
    qualityFactor = qualityFactor,
    measurementMode = HeartRate.MeasurementMode.valueOf(measurementMode)
)

/**
 * Live rows store no mode column, so the mode is fixed to LIVE regardless of the entity's
 * contents.
 */
internal fun LiveHeartRateEntity.toHeartRate(): HeartRate = HeartRate(
    heartRate = heartRate,
    qualityFactor = qualityFactor,
    measurementMode = HeartRate.MeasurementMode.LIVE
)

internal fun AmbientTimeDTO.toAmbientTime(): AmbientTime = AmbientTime(
    speechInQuiet = speechInQuiet,
    quiet = quiet,
    speechInNoise = speechInNoise,
    noise = noise,
    reverberantSpeech = reverberantSpeech,
    inCar = inCar,
    music = music,
    inputLevel = inputLevel
)

/**
 * Same eight fields as toAmbientTime plus streamingDuration, which the DTO does not hold;
 * AmbientTimeSelect supplies it from its own field.
 */
internal fun AmbientTimeDTO.toRawAmbientTime(streamingDuration: Int): RawAmbientTime = RawAmbientTime(
    speechInQuiet = speechInQuiet,
    quiet = quiet,
    speechInNoise = speechInNoise,
    noise = noise,
    reverberantSpeech = reverberantSpeech,
    inCar = inCar,
    music = music,
    inputLevel = inputLevel,
    streamingDuration = streamingDuration
)

internal fun ActivityLevelTimeDTO.toActivityTime(): ActivityLevelTime = ActivityLevelTime(
    noActivity = noActivity,
    lowActivity = lowActivity,
    mediumActivity = mediumActivity,
    highActivity = highActivity,
    offBodyDetection = offBodyDetection,
    recumbentPosition = recumbentPosition,
    uprightPosition = uprightPosition
)

/**
 * A second way to build DeviceInfo, from a device variation entity rather than DeviceInfoDTO; both
 * must be kept in step if DeviceInfo's constructor changes.
 */
internal fun DeviceVariationEntity.toDeviceInfo() = DeviceInfo(
    serialNumber = serialNumber,
    side = side,
    isPhoneEar = isPhoneEar
)

package com.galvemex.health.db.cache.mappers

import com.galvemex.health.db.cache.entity.CacheBootCycleStateEntity
import com.galvemex.health.db.cache.entity.CacheChargingPeriodEntity
import com.galvemex.health.db.cache.entity.CacheHealthProfileEntity
import com.galvemex.health.db.cache.entity.DeviceDescriptionEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheActivityTimeEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheAmbientTimeEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheEnergyEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheHeartRateEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheIntervalEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheRunningDistanceEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheStepCountEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheStreamingTimeEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheTemperatureEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheWalkingDistanceEntity
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodBootTimeEntity
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodDoubleTapStatsEntity
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodExerciseMinutesEntity
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodTimeEntity
import com.galvemex.health.db.cache.select.DeviceDataSetSelect
import com.galvemex.health.device.model.ExtBootCycleState
import com.galvemex.health.model.cache.CacheDevice
import com.galvemex.health.model.cache.DeviceDataSet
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

// Entity to Domain Mappers

internal fun CacheHealthProfileEntity.toDomain(): HealthProfile = HealthProfile(
    weight = weight,
    height = height,
    gender = gender,
    dateOfBirthInternal = dateOfBirth
)

/**
 * bootCycleId is passed as id and duration as timeSinceBoot, so a rename of either entity field
 * must be mirrored here.
 */
internal fun CacheBootCycleStateEntity.toDomain(): ExtBootCycleState = ExtBootCycleState(
    id = bootCycleId,
    timeSinceBoot = duration,
    state = state
)

/**
 * Every mapper in this file passes the entity's seqNumber on as seqNo, unchanged.
 */
internal fun CacheChargingPeriodEntity.toDomain(): HCChargingPeriod = HCChargingPeriod(
    bootCycleId = bootCycleId,
    startTime = startTime,
    duration = duration,
    state = state,
    seqNo = seqNumber
)

internal fun CacheUsagePeriodTimeEntity.toDomain(): HCUsagePeriodsTime = HCUsagePeriodsTime(
    bootCycleId = bootCycleId,
    startTime = startTime,
    duration = duration,
    seqNo = seqNumber
)

/**
 * Only the boot timestamp and sequence number are kept, and bootTime is handed over as
 * unixTimeOfBoot without any conversion, so the cache must already hold it in the form the domain
 * field expects.
 */
internal fun CacheUsagePeriodBootTimeEntity.toDomain(): HCUsagePeriodsTimeOfBoot = HCUsagePeriodsTimeOfBoot(
    unixTimeOfBoot = bootTime,
    seqNo = seqNumber
)

internal fun CacheUsagePeriodDoubleTapStatsEntity.toDomain(): HCUsagePeriodsDoubleTapStats = HCUsagePeriodsDoubleTapStats(
    accumulatedLatency = accumulatedLatency,
    count = count,
    seqNo = seqNumber
)

/**
 * The four exercise minute fields keep their names; only seqNumber is renamed.
 */
internal fun CacheUsagePeriodExerciseMinutesEntity.toDomain(): HCUsagePeriodExerciseMinutes = HCUsagePeriodExerciseMinutes(
    moderateAutomatic = moderateAutomatic,
    moderateManual = moderateManual,
    vigorousAutomatic = vigorousAutomatic,
    vigorousManual = vigorousManual,
    seqNo = seqNumber
)

internal fun DeviceDescriptionEntity.toDomain(): CacheDevice = CacheDevice(
    contextId = contextId,
    serialNumber = serialNumber,
    side = side,
    isPhoneEar = isPhoneEar,
    productKey = productKey,
    productVersion = productVersion
)


internal fun DeviceDataSetSelect.toDomain(): DeviceDataSet = DeviceDataSet(
    id = deviceDataSetEntity.identifier,
    currentBootCycle = bootCycleStateEntity.toDomain(),
    cacheDevice = deviceDescriptionEntity.toDomain(),
    chargingData = chargingData.map { it.toDomain() },
    usagePeriodsData = this.extractUsagePeriodsContainer(),
    intervalLoggingData = this.extractIntervalLoggingContainer(),
    heartRateLogsData = this.extractHeartRateLogsContainer(),
    healthProfile = healthProfileEntity?.toDomain(),
    fittingDate = deviceDataSetEntity.fittingDate,
    readAt = deviceDataSetEntity.readAt,
    consentedSchemaIds = consentedSchemas.map { it.schemaId },
)

/**
 * Groups the four usage period lists into one container; each list is mapped on its own, so an
 * empty list in one field leaves the others as they are.
 */
private fun DeviceDataSetSelect.extractUsagePeriodsContainer(): DeviceDataSet.UsagePeriodsContainer {
    return DeviceDataSet.UsagePeriodsContainer(
        usagePeriodsTime = usagePeriodData.map { it.toDomain() },
        usagePeriodsTimeOfBoot = usagePeriodBootTimeData.map { it.toDomain() },
        usagePeriodsDoubleTapStats = usagePeriodDoubleTapStatsData.map { it.toDomain() },
        usagePeriodsExerciseMinutes = usagePeriodExerciseMinutesData.map { it.toDomain() }
    )
}

/**
 * Builds the interval logging container from eight separate lists of the select; time is filled
 * from usageTimeData rather than from a list named after it, so keep that pairing if the select's
 * fields are renamed.
 */
private fun DeviceDataSetSelect.extractIntervalLoggingContainer(): DeviceDataSet.IntervalLoggingContainer {

    return DeviceDataSet.IntervalLoggingContainer(
        activityTime = activityTimeData.map { it.toDomain() },
        ambientTime = ambientTimeData.map { it.toDomain() },
        energy = energyData.map { it.toDomain() },
        runningDistance = runningDistanceData.map { it.toDomain() },
        stepCount = stepCountData.map { it.toDomain() },
        streamingTime = streamingTimeData.map { it.toDomain() },
        time = usageTimeData.map { it.toDomain() },
        walkingDistance = walkingDistanceData.map { it.toDomain() },
        )
}

/**
 * Heart rate and temperature records are placed in one container even though they come from two
 * separate lists of the select.
 */
private fun DeviceDataSetSelect.extractHeartRateLogsContainer(): DeviceDataSet.HeartRateLogsContainer {
    return DeviceDataSet.HeartRateLogsContainer(
        heartRate = heartRateData.map { it.toDomain() },
        temperature = temperatureData.map { it.toDomain() }
    )
}

internal fun CacheActivityTimeEntity.toDomain(): HCIntervalLoggingActivityTime = HCIntervalLoggingActivityTime(
    lowActivity = lowActivity,
    mediumActivity = mediumActivity,
    highActivity = highActivity,
    noActivity = noActivity,
    uprightPosition = uprightPosition,
    recumbentPosition = recumbentPosition,
    offBodyDetection = offBodyDetection,
    seqNo = seqNumber
)

/**
 * Copies the eight ambient fields plus the sequence number by name; a field added to the entity is
 * not carried over until it is added here too.
 */
internal fun CacheAmbientTimeEntity.toDomain(): HCIntervalLoggingAmbientTime = HCIntervalLoggingAmbientTime(
    speechInQuiet = speechInQuiet,
    quiet = quiet,
    speechInNoise = speechInNoise,
    noise = noise,
    reverberantSpeech = reverberantSpeech,
    inCar = inCar,
    music = music,
    inputLevel = inputLevel,
    seqNo = seqNumber
)

/**
 * exerciseMinutesAutomatic and exerciseMinutesManual are shortened to exerciseAutomatic and
 * exerciseManual, and resting is passed as bmr; no value is converted on the way.
 */
internal fun CacheEnergyEntity.toDomain(): HCIntervalLoggingEnergy = HCIntervalLoggingEnergy(
    normal = normal,
    exerciseAutomatic = exerciseMinutesAutomatic,
    exerciseManual = exerciseMinutesManual,
    bmr = resting,
    seqNo = seqNumber
)

/**
 * runningDistance is passed as distance, as the walking distance mapper below does with
 * walkingDistance.
 */
internal fun CacheRunningDistanceEntity.toDomain(): HCIntervalLoggingRunningDistance = HCIntervalLoggingRunningDistance(
    distance = runningDistance,
    seqNo = seqNumber
)

internal fun CacheStepCountEntity.toDomain(): HCIntervalLoggingStepCount = HCIntervalLoggingStepCount(
    lowActivity = lowActivity,
    mediumActivity = mediumActivity,
    highActivity = highActivity,
    seqNo = seqNumber
)

internal fun CacheStreamingTimeEntity.toDomain(): HCIntervalLoggingStreamingTime = HCIntervalLoggingStreamingTime(
    mediaStreamer = mediaStreamer,
    btA2dp = btA2dp,
    btHfpPhone = btHfpPhone,
    btHfpVoiceAssistance = btHfpVoiceAssistance,
    rogerSchool = rogerSchool,
    rogerAdult = rogerAdult,
    airstreamMic = airstreamMic,
    seqNo = seqNumber
)

/**
 * bootCycleId, startTime and duration are copied as they are, with no conversion of the time
 * values.
 */
internal fun CacheIntervalEntity.toDomain(): HCIntervalLoggingTime = HCIntervalLoggingTime(
    bootCycleId = bootCycleId,
    startTime = startTime,
    duration = duration,
    seqNo = seqNumber
)

internal fun CacheWalkingDistanceEntity.toDomain(): HCIntervalLoggingWalkingDistance = HCIntervalLoggingWalkingDistance(
    distance = walkingDistance,
    seqNo = seqNumber
)

/**
 * All fields pass through unchanged, including qualityFactor and measurementMode; no filtering by
 * quality takes place here.
 */
internal fun CacheHeartRateEntity.toDomain(): HCHeartRate = HCHeartRate(
    bootCycleId = bootCycleId,
    startTime = startTime,
    heartRate = heartRate,
    qualityFactor = qualityFactor,
    measurementMode = measurementMode,
    seqNo = seqNumber
)

/**
 * Both temperature fields are copied as they are, each under its own name, together with the
 * sequence number.
 */
internal fun CacheTemperatureEntity.toDomain(): HCTemperature = HCTemperature(
    temperatureBte = temperatureBte,
    temperatureIte = temperatureIte,
    seqNo = seqNumber
)

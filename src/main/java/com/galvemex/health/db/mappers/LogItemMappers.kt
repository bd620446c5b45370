/*
 * Builds a HealthLog.Item for each select type by pairing a value mapper from EntityDataMappers
 * with getContext from ContextMappers. It also maps boot cycle, sequence number and current
 * interval context entities to models. Each item's type parameter follows its value type. Both
 * heart rate selects yield HealthLog.Item<HeartRate>, told apart only by measurement mode and
 * context.
 */
package com.galvemex.health.db.mappers

import com.galvemex.health.db.entity.BootCycleEntity
import com.galvemex.health.db.entity.CurrentIntervalContextEntity
import com.galvemex.health.db.entity.SeqNumbers
import com.galvemex.health.db.select.ActivityTimeSelect
import com.galvemex.health.db.select.AmbientTimeBaseSelect
import com.galvemex.health.db.select.AmbientTimeSelect
import com.galvemex.health.db.select.DistanceSelect
import com.galvemex.health.db.select.EnergySelect
import com.galvemex.health.db.select.HeartRateSelect
import com.galvemex.health.db.select.LiveHeartRateSelect
import com.galvemex.health.db.select.StepCountsSelect
import com.galvemex.health.db.select.StreamingTimeSelect
import com.galvemex.health.db.select.UsageTimeSelect
import com.galvemex.health.device.dto.LastSeqNumbers
import com.galvemex.health.model.CurrentIntervalContext
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.model.log.RawAmbientTime
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.model.log.WearingTime

/**
 * Only usageTime.duration becomes the wearing time; the same duration also appears in the context
 * interval built by getContext.
 */
internal fun UsageTimeSelect.toLogItem(): HealthLog.Item<WearingTime> {
    return HealthLog.Item(
        value = WearingTime(
            time = usageTime.duration
        ),
        context = getContext()
    )
}

internal fun StepCountsSelect.toLogItem(): HealthLog.Item<StepCount> {
    return HealthLog.Item(
        value = stepCount.toStepCount(),
        context = getContext()
    )
}

internal fun DistanceSelect.toLogItem(): HealthLog.Item<Distance> {
    return HealthLog.Item(
        value = distance.toDistance(),
        context = getContext()
    )
}

internal fun StreamingTimeSelect.toLogItem(): HealthLog.Item<StreamingTime> {
    return HealthLog.Item(
        value = streamingTime.toStreamingTime(),
        context = getContext()
    )
}

internal fun EnergySelect.toLogItem(): HealthLog.Item<Energy> {
    return HealthLog.Item(
        value = energy.toEnergy(),
        context = getContext()
    )
}

internal fun HeartRateSelect.toLogItem(): HealthLog.Item<HeartRate> {
    return HealthLog.Item(
        value = entity.toHeartRate(),
        context = getContext()
    )
}

/**
 * Produces the same item type as HeartRateSelect, but its mode is always LIVE and its context has
 * a default interval and no sequence number.
 */
internal fun LiveHeartRateSelect.toLogItem(): HealthLog.Item<HeartRate> {
    return HealthLog.Item(
        value = entity.toHeartRate(),
        context = getContext()
    )
}

/**
 * The base select yields processed AmbientTime, while AmbientTimeSelect below yields
 * RawAmbientTime carrying the select's streamingDuration.
 */
internal fun AmbientTimeBaseSelect.toLogItem(): HealthLog.Item<AmbientTime> {
    return HealthLog.Item(
        value = ambientTime.toAmbientTime(),
        context = getContext()
    )
}

/**
 * streamingDuration comes from the select itself, not from the ambient time DTO.
 */
internal fun AmbientTimeSelect.toLogItem(): HealthLog.Item<RawAmbientTime> {
    return HealthLog.Item(
        value = ambientTime.toRawAmbientTime(streamingDuration),
        context = getContext()
    )
}

internal fun ActivityTimeSelect.toLogItem(): HealthLog.Item<ActivityLevelTime> {
    return HealthLog.Item(
        value = activityLevelTime.toActivityTime(),
        context = getContext()
    )
}

/**
 * Reconstructed time goes through toReconstructedTime, so a boot cycle row whose accuracy string
 * matches no enum constant makes this throw.
 */
internal fun BootCycleEntity.toBootCycle(): BootCycle {
    return BootCycle(
        id = id,
        reconstructedTime = reconstructedTime.toReconstructedTime(),
        chargingDuration = chargingDuration,
        dischargingDuration = dischargingDuration
    )
}

/**
 * intervalSeqNo is mapped to loggingLastSeqNumber; the charging, usage and heart rate numbers map
 * to the fields with matching names.
 */
internal fun SeqNumbers.mapToLastSeqNumbers() = LastSeqNumbers(
    chargingLastSeqNumber = chargingSeqNo,
    usageLastSeqNumber = usageSeqNo,
    loggingLastSeqNumber = intervalSeqNo,
    heartRateLastSeqNumber = heartRateSeqNo
)

/**
 * The entity's deviceId is stored as the model's deviceSerial; intervalId and loggingType pass
 * through unchanged.
 */
internal fun CurrentIntervalContextEntity.toCurrentIntervalContext(): CurrentIntervalContext {
    return CurrentIntervalContext(
        deviceSerial = deviceId,
        intervalId = intervalId,
        loggingType = loggingType
    )
}

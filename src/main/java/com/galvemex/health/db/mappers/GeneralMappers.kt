/*
 * Shared helpers for the other mappers: converting stored reconstructed time, assembling a context
 * from a device and a log interval, building the context interval, and mapping cache state rows.
 * createContext is the common path for most select types.
 */
package com.galvemex.health.db.mappers

import com.galvemex.health.db.dto.DeviceInfoDTO
import com.galvemex.health.db.entity.HealthLogCacheStateEntity
import com.galvemex.health.db.entity.LogIntervalEntity
import com.galvemex.health.db.entity.ReconstructedTimeEntity
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.HealthLogCacheState
import com.galvemex.health.model.log.ReconstructedTime
import com.galvemex.health.utils.datetime.Interval

/**
 * accuracy is stored as the enum constant's name; valueOf throws IllegalArgumentException for any
 * string that is not an exact constant name.
 */
internal fun ReconstructedTimeEntity.toReconstructedTime(): ReconstructedTime {
    return ReconstructedTime(start, end, ReconstructedTime.Accuracy.valueOf(accuracy))
}

/**
 * The entity's timeSinceBoot becomes the Interval's startTime, paired with its bootCycleId;
 * sequence number and reconstructed time pass through.
 */
internal fun createContext(device: DeviceInfoDTO, interval: LogIntervalEntity): DeviceLogItemContext {
    return DeviceLogItemContext(
        interval = createInterval(
            bootCycleId = interval.bootCycleId,
            startTime = interval.timeSinceBoot,
            duration = interval.duration
        ),
        reconstructedTime = interval.reconstructedTime.toReconstructedTime(),
        sequenceNumber = interval.sequenceNumber,
        deviceInfo = device.toDeviceInfo()
    )
}

internal fun createInterval(
    bootCycleId: Long,
    startTime: Int,
    duration: Int
): DeviceLogItemContext.Interval {
    return DeviceLogItemContext.Interval(
        bootCycleId = bootCycleId,
        startTime = startTime,
        duration = duration
    )
}

/**
 * The metricType column becomes type, and start and end are wrapped in the datetime Interval, a
 * different class from DeviceLogItemContext.Interval.
 */
internal fun HealthLogCacheStateEntity.toHealthLogCacheState(): HealthLogCacheState {
    return HealthLogCacheState(
        id = id,
        deviceSerial = deviceSerial,
        source = source,
        type = metricType,
        interval = Interval(start = start, end = end)
    )
}

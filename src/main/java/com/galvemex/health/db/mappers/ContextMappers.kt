/*
 * Builds the DeviceLogItemContext attached to each kind of database select row. Seven select types
 * pass their device and interval fields to the shared createContext. Usage time and heart rate
 * rows read boot cycle, start time, duration, reconstructed time and sequence number from their
 * own embedded record instead. Live heart rate has no interval or sequence number, so it gets a
 * default Interval and an exact-point time. LogItemMappers pairs these contexts with the mapped
 * values.
 */
package com.galvemex.health.db.mappers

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
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.log.ReconstructedTime

/**
 * These seven one-liners differ only in receiver type, and all of them delegate to createContext
 * in GeneralMappers, so changing that function changes every one of them.
 */
internal fun StepCountsSelect.getContext(): DeviceLogItemContext = createContext(this.device, this.interval)
internal fun DistanceSelect.getContext(): DeviceLogItemContext = createContext(this.device, this.interval)
internal fun StreamingTimeSelect.getContext(): DeviceLogItemContext = createContext(this.device, this.interval)
internal fun AmbientTimeBaseSelect.getContext(): DeviceLogItemContext = createContext(this.device, this.interval)
internal fun AmbientTimeSelect.getContext(): DeviceLogItemContext = createContext(this.device, this.interval)
internal fun ActivityTimeSelect.getContext(): DeviceLogItemContext = createContext(this.device, this.interval)
internal fun EnergySelect.getContext(): DeviceLogItemContext = createContext(this.device, this.interval)

/**
 * Same field mapping as createContext, but taken from usageTime, whose timeSinceBoot becomes the
 * interval start time.
 */
internal fun UsageTimeSelect.getContext(): DeviceLogItemContext {
    return DeviceLogItemContext(
        interval = createInterval(
            bootCycleId = usageTime.bootCycleId,
            startTime = usageTime.timeSinceBoot,
            duration = usageTime.duration
        ),
        reconstructedTime = usageTime.reconstructedTime.toReconstructedTime(),
        sequenceNumber = usageTime.sequenceNumber,
        deviceInfo = this.device.toDeviceInfo()
    )
}

/**
 * Heart rate rows keep start time, duration and reconstructed time on the entity itself (note the
 * field name reconstructedTimeEntity), not on a shared interval record.
 */
internal fun HeartRateSelect.getContext(): DeviceLogItemContext {
    return DeviceLogItemContext(
        interval = createInterval(
            bootCycleId = entity.bootCycleId,
            startTime = entity.startTime,
            duration = entity.duration
        ),
        reconstructedTime = entity.reconstructedTimeEntity.toReconstructedTime(),
        sequenceNumber = entity.sequenceNumber,
        deviceInfo = device.toDeviceInfo()
    )
}

/**
 * sequenceNumber is null here, so code reading a DeviceLogItemContext must accept a missing
 * sequence number; the Interval takes only its constructor defaults.
 */
internal fun LiveHeartRateSelect.getContext(): DeviceLogItemContext {
    return DeviceLogItemContext(
        interval = DeviceLogItemContext.Interval(),
        reconstructedTime = ReconstructedTime.createExactPoint(entity.time),
        sequenceNumber = null,
        deviceInfo = device.toDeviceInfo()
    )
}

/*
 * Turns charging periods into a wearing-time health log. Only discharging periods whose boot cycle
 * is in the map become items, and all other periods are dropped. Each item carries the period's
 * duration, its interval, its sequence number, the device and a time shifted from the cycle's
 * reconstructed time.
 */
package com.galvemex.health.log.mappers

import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.device.HCChargingPeriod
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.WearingTime

object UsageTimeMapper {
    fun extractUsageTime(
        device: DeviceInfo,
        bootCycles: Map<Long, BootCycle>,
        chargingData: List<HCChargingPeriod>,
    ): HealthLog<WearingTime> = chargingData.mapNotNull { period ->
        val cycle = bootCycles[period.bootCycleId]
        // A period whose boot cycle id has no entry in the map is skipped.
        if (cycle != null && period.state == HCChargingPeriod.State.DISCHARGING) {
            val timePlayed = WearingTime(period.duration)
            val interval = DeviceLogItemContext.Interval(
                bootCycleId = period.bootCycleId, startTime = period.startTime, duration = period.duration,
            )
            // The start moves forward by the period's start offset in seconds, and a null start
            // stays null. The end moves back by the cycle's charging duration.
            val time = cycle.reconstructedTime.update(
                startUpdate = { it?.plusSeconds(period.startTime.toLong()) },
                endUpdate = { it.minusSeconds(cycle.chargingDuration.toLong()) },
            )
            val context = DeviceLogItemContext(
                interval = interval, sequenceNumber = period.seqNo,
                reconstructedTime = time, deviceInfo = device,
            )
            HealthLog.Item(timePlayed, context)
        } else {
            null
        }
    }.let { items -> HealthLog(items) }
}

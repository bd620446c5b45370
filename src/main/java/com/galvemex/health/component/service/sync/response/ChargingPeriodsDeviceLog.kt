/*
 * Wraps a device's charging-period entries with their sequence numbers, and filtering by boot
 * cycles yields a new log whose sequence numbers are updated by the removed count.
 */
package com.galvemex.health.component.service.sync.response

import com.galvemex.health.component.service.sync.SeqNumbers
import com.galvemex.health.component.service.sync.update
import com.galvemex.health.model.device.HCChargingPeriod

internal data class ChargingPeriodsDeviceLog(
    val chargingPeriodsTable: List<HCChargingPeriod>,
    override val seqNumbers: SeqNumbers,
) : DeviceLog<ChargingPeriodsDeviceLog> {
    override fun filterLogsOf(bootCycles: List<Long>): ChargingPeriodsDeviceLog {
        val filteredChargingPeriodsTable = chargingPeriodsTable.filter { bootCycleId ->
            !bootCycles.contains(bootCycleId.bootCycleId)
        }
        // For example, 5 entries with 2 in the listed boot cycles leave 3 kept and give a count of
        // 2.
        val deletedEntries = chargingPeriodsTable.size - filteredChargingPeriodsTable.size

        return ChargingPeriodsDeviceLog(
            filteredChargingPeriodsTable,
            seqNumbers.update(deletedEntries),
        )
    }
}

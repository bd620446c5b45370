/*
 * Holds the usage-period table and its boot-time table as lists paired by index. filterLogsOf
 * drops the periods whose boot cycle is listed, keeps the boot-time entry at each surviving index,
 * and returns a new log whose sequence numbers are updated by the number of removed periods.
 */
package com.galvemex.health.component.service.sync.response

import com.galvemex.health.component.service.sync.SeqNumbers
import com.galvemex.health.component.service.sync.add
import com.galvemex.health.component.service.sync.update
import com.galvemex.health.model.device.HCUsagePeriodsTime
import com.galvemex.health.model.device.HCUsagePeriodsTimeOfBoot

internal data class UsagePeriodsDeviceLog(val usagePeriodsTable: List<HCUsagePeriodsTime>,
                                          val usagePeriodsBootTimeTable: List<HCUsagePeriodsTimeOfBoot>,
                                          override val seqNumbers: SeqNumbers) : DeviceLog<UsagePeriodsDeviceLog> {
    override fun filterLogsOf(bootCycles: List<Long>): UsagePeriodsDeviceLog {
        val filteredUsagePeriodsTimeTable = mutableListOf<HCUsagePeriodsTime>()
        val filteredUsagePeriodsBootTimeTable = mutableListOf<HCUsagePeriodsTimeOfBoot>()

        // The usage-period table alone decides which indices survive.
        usagePeriodsTable.forEachIndexed { index, usagePeriod ->
            if (usagePeriod.bootCycleId !in bootCycles) {
                filteredUsagePeriodsTimeTable.add(usagePeriod)
                // getOrNull tolerates a shorter boot-time table; the possibly null entry is passed
                // to the imported add helper.
                filteredUsagePeriodsBootTimeTable.add(usagePeriodsBootTimeTable.getOrNull(index))
            }
        }
        // Example: four periods with one filtered out passes 4 - 3 = 1 to update.
        return UsagePeriodsDeviceLog(filteredUsagePeriodsTimeTable,
                filteredUsagePeriodsBootTimeTable,
                seqNumbers.update(usagePeriodsTable.size - filteredUsagePeriodsTimeTable.size))
    }

}

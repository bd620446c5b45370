/*
 * Fetches Unix boot-time usage-period records for one read pointer from the device.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.communicationtypes.generated.UsagePeriodsUnixTimeOfBoot
import com.galvemex.health.device.samaccess.SamReadRequestPointer

internal class UsagePeriodsTimeOfBootReader(private val reader: SimpleRollingLogsReader) {
    /**
     * Forwards the pointer to readUsagePeriodsBootTime and returns its list without filtering.
     */
    suspend operator fun invoke(pointer: SamReadRequestPointer): List<UsagePeriodsUnixTimeOfBoot> =
        reader.deviceDataService.usagePeriodsService.readUsagePeriodsBootTime(pointer)
}

/*
 * Fetches double-tap statistics for one read pointer through the device's usage periods service.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.communicationtypes.generated.DoubleTapStats
import com.galvemex.health.device.samaccess.SamReadRequestPointer

internal class UsagePeriodsDoubleTapStatsReader(private val reader: SimpleRollingLogsReader) {
    /**
     * Unlike the interval-logging readers, this one goes through usagePeriodsService on the same
     * device data service.
     */
    suspend operator fun invoke(pointer: SamReadRequestPointer): List<DoubleTapStats> =
        reader.deviceDataService.usagePeriodsService.readDoubleTapStats(pointer)
}

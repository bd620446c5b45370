/*
 * Fetches streaming-usage interval-logging records, in their V2 form, for one read pointer from
 * the device.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.communicationtypes.generated.IntervalLoggingStreamingUsageV2
import com.galvemex.health.device.samaccess.SamReadRequestPointer

internal class IntervalLoggingStreamingTimeReader(private val reader: SimpleRollingLogsReader) {
    /**
     * The names differ: the service call says streaming time, but the records it returns are
     * IntervalLoggingStreamingUsageV2.
     */
    suspend operator fun invoke(pointer: SamReadRequestPointer): List<IntervalLoggingStreamingUsageV2> =
        reader.deviceDataService.intervalLoggingService.readIntervalLoggingStreamingTime(pointer)
}

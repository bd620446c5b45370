/*
 * Fetches running-distance interval-logging records for one read pointer from the device.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.communicationtypes.generated.IntervalLoggingRunningDistance
import com.galvemex.health.device.samaccess.SamReadRequestPointer

internal class IntervalLoggingRunningDistanceReader(private val reader: SimpleRollingLogsReader) {
    /**
     * Suspends for the read; the service is looked up through the wrapped reader on each call, not
     * kept in this class.
     */
    suspend operator fun invoke(pointer: SamReadRequestPointer): List<IntervalLoggingRunningDistance> =
        reader.deviceDataService.intervalLoggingService.readIntervalLoggingRunningDistance(pointer)
}

/*
 * Fetches walking-distance interval-logging records for one read pointer from the device.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.communicationtypes.generated.IntervalLoggingWalkingDistance
import com.galvemex.health.device.samaccess.SamReadRequestPointer

internal class IntervalLoggingWalkingDistanceReader(private val reader: SimpleRollingLogsReader) {
    /**
     * Holds no state of its own, so one instance can serve repeated reads with different pointers.
     */
    suspend operator fun invoke(pointer: SamReadRequestPointer): List<IntervalLoggingWalkingDistance> =
        reader.deviceDataService.intervalLoggingService.readIntervalLoggingWalkingDistance(pointer)
}

/*
 * Fetches step-count interval-logging records for one read pointer from the device.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.communicationtypes.generated.IntervalLoggingStepCount
import com.galvemex.health.device.samaccess.SamReadRequestPointer

internal class IntervalLoggingStepCountReader(private val reader: SimpleRollingLogsReader) {
    /**
     * The operator invoke lets callers write reader(pointer); the returned list comes straight
     * from the service, unchanged.
     */
    suspend operator fun invoke(pointer: SamReadRequestPointer): List<IntervalLoggingStepCount> =
        reader.deviceDataService.intervalLoggingService.readIntervalLoggingStepCount(pointer)
}

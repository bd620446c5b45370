/*
 * Fetches exercise-minute usage-period records for one read pointer from the device.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.communicationtypes.generated.UsagePeriodsExerciseMinutes
import com.galvemex.health.device.samaccess.SamReadRequestPointer

internal class UsagePeriodsExerciseMinutesReader(private val reader: SimpleRollingLogsReader) {
    /**
     * The pointer is passed through untouched, and the list from readExerciseMinutes is returned
     * as is.
     */
    suspend operator fun invoke(pointer: SamReadRequestPointer): List<UsagePeriodsExerciseMinutes> =
        reader.deviceDataService.usagePeriodsService.readExerciseMinutes(pointer)
}

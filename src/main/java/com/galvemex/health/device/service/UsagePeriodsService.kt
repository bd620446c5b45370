/*
 * Declares suspend reads of usage-period data: the sequence-number object, four tables windowed by
 * a SamReadRequestPointer, and a live usage time value. Because they are suspend functions, they
 * must be called from a coroutine.
 */
package com.galvemex.health.device.service

import com.galvemex.communicationtypes.generated.DoubleTapStats
import com.galvemex.communicationtypes.generated.UsagePeriods
import com.galvemex.communicationtypes.generated.UsagePeriodsExerciseMinutes
import com.galvemex.communicationtypes.generated.UsagePeriodsTime
import com.galvemex.communicationtypes.generated.UsagePeriodsUnixTimeOfBoot
import com.galvemex.health.device.model.StatefulDeviceLiveValue
import com.galvemex.health.device.samaccess.SamReadRequestPointer
import com.galvemex.health.exception.DeviceCommunicationException

interface UsagePeriodsService {

    suspend fun readSeqNumbers(): UsagePeriods

    /**
     * Each table read takes its own pointer, whose offset and count select the rows returned.
     */
    suspend fun readUsagePeriods(context: SamReadRequestPointer): List<UsagePeriodsTime>

    suspend fun readUsagePeriodsBootTime(context: SamReadRequestPointer): List<UsagePeriodsUnixTimeOfBoot>

    suspend fun readDoubleTapStats(context: SamReadRequestPointer): List<DoubleTapStats>

    suspend fun readExerciseMinutes(context: SamReadRequestPointer): List<UsagePeriodsExerciseMinutes>

    /**
     * The annotation exposes DeviceCommunicationException to Java callers of this function.
     */
    @Throws(DeviceCommunicationException::class)
    suspend fun readLiveUsageTime(): StatefulDeviceLiveValue
}

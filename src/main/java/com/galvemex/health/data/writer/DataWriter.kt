/*
 * Combines the data layer's write side into DataWriter: profile, health log, heart rate and legacy
 * record writers, plus device BMR writes, device reboot and a full data wipe. DataWriterImpl
 * implements it.
 */
package com.galvemex.health.data.writer

import com.galvemex.health.component.service.live.manager.HeartRateLiveMeasurementsManagerInternal
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.data.HealthLogWriter
import com.galvemex.health.data.HealthProfileWriter
import com.galvemex.health.data.HeartRateWriter
import com.galvemex.health.profile.HealthProfile
import com.galvemex.health.storage.ClearLegacyHealthRecordsResult
import com.galvemex.health.data.LegacyHealthRecordsManager

internal interface DataWriter :
    HealthProfileWriter,
    HeartRateLiveMeasurementsManagerInternal,
    HealthLogWriter,
    HeartRateWriter,
    LegacyHealthRecordsManager {

    suspend fun writeHealthPropertiesToDevices(
        healthProfile: HealthProfile?,
        devices: List<String>,
        forceUpdate: Boolean
    )

    /**
     * DataWriterImpl returns null when every reboot succeeded, and otherwise the error describing
     * the failure.
     */
    suspend fun rebootDevices(): HealthError?

    suspend fun clearAllData()

    override suspend fun clearLegacyHealthRecords(): ClearLegacyHealthRecordsResult

    override suspend fun setLegacyHealthRecordsCleared()
}

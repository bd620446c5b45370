/*
 * Combines one DataReader and one DataWriter behind a single object: most of the reader and writer
 * interfaces it implements go to dataReader or dataWriter through Kotlin delegation. The few
 * explicit methods pass their calls straight to the matching delegate. The secondary constructor
 * builds both delegates from the same storage, device manager, log cache state manager and
 * features handler. No state is kept here beyond the two delegates.
 */
package com.galvemex.health.data

import com.galvemex.health.MetricType
import com.galvemex.health.component.service.live.manager.HeartRateLiveMeasurementsManagerInternal
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.data.reader.DataReader
import com.galvemex.health.data.reader.DataReaderImpl
import com.galvemex.health.data.reader.SyncEnabledStateReader
import com.galvemex.health.data.writer.DataWriter
import com.galvemex.health.data.writer.DataWriterImpl
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.log.HealthLogCacheStateManager
import com.galvemex.health.log.HealthLogMetadata
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.Source
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.profile.HealthProfile
import com.galvemex.health.storage.reader.DataStorage
import com.galvemex.health.utils.datetime.Interval

internal class DataCoordinator(
    private val dataReader: DataReader,
    private val dataWriter: DataWriter) : HealthLogReader by dataReader,
    DeviceLiveValueReader by dataReader,
    HealthProfileReader by dataReader,
    HealthProfileWriter by dataWriter,
    HeartRateLiveMeasurementsManagerInternal by dataWriter,
    HeartRateWriter by dataWriter,
    LegacyHealthRecordsManager by dataWriter,
    BootCycleReader by dataReader,
    SyncEnabledStateReader by dataReader
{

    // Passes the same four instances to both DataReaderImpl and DataWriterImpl, so neither side
    // gets its own copy of storage, device manager, features handler or log cache state manager.
    constructor(
        dataStorage: DataStorage,
        deviceManager: DeviceManager,
        logCacheStateManager: HealthLogCacheStateManager,
        supportedFeaturesHandler: SupportedFeaturesHandler,
    ) : this(
        dataReader = DataReaderImpl(
            dataStorage = dataStorage,
            deviceManager = deviceManager,
            featuresHandler = supportedFeaturesHandler,
            healthLogCacheStateManager = logCacheStateManager
        ),
        dataWriter = DataWriterImpl(
            dataStorage = dataStorage,
            deviceManager = deviceManager,
            featuresHandler = supportedFeaturesHandler,
            healthLogCacheStateManager = logCacheStateManager
        )
    )

    suspend fun sendHealthProfileToDevices(profile: HealthProfile?, devices: List<String>) {
        // Always passes false as the third argument of writeHealthPropertiesToDevices; a null
        // profile is forwarded as is.
        dataWriter.writeHealthPropertiesToDevices(profile, devices, false)
    }

    // Same signature as HealthLogWriter.saveHealthLog, but declared here directly because the
    // class does not list HealthLogWriter among its delegated interfaces; arguments reach
    // dataWriter unchanged.
    suspend fun <T : HealthValue<T>> saveHealthLog(
        source: Source,
        interval: Interval,
        metricType: MetricType,
        deviceLogs: Map<DeviceInfo, HealthLog<T>>
    ) {
        dataWriter.saveHealthLog(source, interval, metricType, deviceLogs)
    }

    suspend fun getHealthLogMetadata(type: MetricType, interval: Interval): HealthLogMetadata =
        dataReader.getHealthLogMetadata(type, interval)

    suspend fun deleteHealthLogs() {
        dataWriter.deleteHealthLogs()
    }

    suspend fun getPhoneEarDevices(): List<DeviceInfo> = dataReader.getPhoneEarDevices()

    suspend fun clearAllData() {
        dataWriter.clearAllData()
    }

    // Returns whatever HealthError the writer reports, or null when it reports none.
    suspend fun rebootDevices(): HealthError? {
        return dataWriter.rebootDevices()
    }
}

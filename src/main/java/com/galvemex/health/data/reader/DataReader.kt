/*
 * Gathers the data layer's read capabilities into one interface, DataReader, adding health log
 * metadata lookup and the legacy records flag to the inherited readers.
 */
package com.galvemex.health.data.reader

import com.galvemex.health.data.BootCycleReader
import com.galvemex.health.MetricType
import com.galvemex.health.data.DeviceLiveValueReader
import com.galvemex.health.data.HealthLogReader
import com.galvemex.health.data.HealthProfileReader
import com.galvemex.health.log.HealthLogMetadata
import com.galvemex.health.storage.reader.RepoDataReader
import com.galvemex.health.utils.datetime.Interval

internal interface DataReader :
    HealthLogReader,
    DeviceLiveValueReader,
    RepoDataReader,
    HealthProfileReader,
    SyncEnabledStateReader,
    BootCycleReader {

    /**
     * DataReaderImpl answers this from the health log cache state manager rather than from
     * storage.
     */
    suspend fun getHealthLogMetadata(type: MetricType, interval: Interval): HealthLogMetadata

    suspend fun isLegacyHealthRecordsCleared(): Boolean
}

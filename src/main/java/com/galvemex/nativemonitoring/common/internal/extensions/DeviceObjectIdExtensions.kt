/*
 * Gives the datalake schema id string for each log object id. Only EVENT_LOG_TABLE, EXCEPTION_LOG
 * and EXCEPTION_LOG_BLOB have one. Any other id, including the matching status ids, throws
 * MonitoringError.Internal, so a new log id must be added here and in getStateObjectId.
 */
package com.galvemex.nativemonitoring.common.internal.extensions

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.datalake.client.models.SchemasMobileSdkMonitoringEventLogTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkMonitoringExceptionLogBlobTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkMonitoringExceptionLogTable010
import com.galvemex.nativemonitoring.common.MonitoringError

/**
 * Resolves the schemaId for the deviceObjectId.
 */
@Throws(MonitoringError.Internal::class)
internal fun DeviceObjectId.getSchemaId(): String {
    return when (this) {
        DeviceObjectId.EVENT_LOG_TABLE -> SchemasMobileSdkMonitoringEventLogTable010.SchemaId.MobileSdkSlashMonitoringSlashEventLogTableSlash0Period1Period0.value
        DeviceObjectId.EXCEPTION_LOG -> SchemasMobileSdkMonitoringExceptionLogTable010.SchemaId.MobileSdkSlashMonitoringSlashExceptionLogTableSlash0Period1Period0.value
        DeviceObjectId.EXCEPTION_LOG_BLOB -> SchemasMobileSdkMonitoringExceptionLogBlobTable010.SchemaId.MobileSdkSlashMonitoringSlashExceptionLogBlobTableSlash0Period1Period0.value

        else -> throw MonitoringError.Internal(
            "Cannot get schemaId for $this. Make sure that the schemaId is defined for the called DeviceObjectId."
        )
    }
}

/*
 * Serializable model of one hearing device event log table read-out, mapping PascalCase JSON keys
 * to properties. The UUID and OffsetDateTime fields are @Contextual, so the Json instance needs
 * serializers registered for them.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only Dispatcher has a default, so it is the only key that may be missing on decode.
 */
@Serializable
data class SchemasMobileSdkMonitoringEventLogTable010(
    @SerialName("HearingDeviceContextId")
    @Contextual
    val hearingDeviceContextId: UUID,
    @SerialName("EventLogTable")
    val eventLogTable: ComponentsHearingDeviceEventLogTable013,
    @SerialName("ReadOutDateTime")
    @Contextual
    val readOutDateTime: OffsetDateTime,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
) {
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * Encodes as this schema path, not the constant name; any other SchemaId value fails
         * decoding.
         */
        @SerialName("MobileSdk/Monitoring/EventLogTable/0.1.0")
        MobileSdkSlashMonitoringSlashEventLogTableSlash0Period1Period0("MobileSdk/Monitoring/EventLogTable/0.1.0"),
    }
}

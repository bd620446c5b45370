/*
 * Describes one log event as serialized data: when it happened, its id, its payload and a schema
 * tag, plus optional dispatcher and span details. Each property maps to the capitalized key in its
 * SerialName. The timestamp and id are Contextual, so their serializers must be registered at
 * runtime.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasPegasiLogEvent010(
    /** Timestamp of the event occurred */
    @SerialName("Timestamp")
    @Contextual
    val timestamp: java.time.OffsetDateTime,
    /** Unique identification for this event */
    @SerialName("Id")
    @Contextual
    val id: java.util.UUID,
    @SerialName("Data")
    val data: SchemasPegasiLogEvent010LogData,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("Spans")
    val spans: List<SchemasPegasiLogEvent010Span>? = null
) {
    
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * This is the only allowed tag, so any other SchemaId string fails to decode.
         */
        @SerialName("Pegasi/LogEvent/0.1.0") PegasiSlashLogEventSlash0Period1Period0("Pegasi/LogEvent/0.1.0");
    }
}

/*
 * Models the payload of an application-initialized event for kotlinx.serialization, combining a
 * run id, a timestamp, environment and system info, a fixed schema identifier and an optional
 * dispatcher that defaults to null.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswEventsApplicationEventsApplicationInitialized010
(
    @SerialName("ApplicationRunId")
    @Contextual
    val applicationRunId: UUID,
    @SerialName("Timestamp")
    @Contextual
    val timestamp: OffsetDateTime,
    @SerialName("ApplicationEnvironment")
    val applicationEnvironment: ComponentsFswApplicationEnvironment030,
    @SerialName("SystemInfo")
    val systemInfo: ComponentsFswSystemInfo030,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
)
{
    // With a single constant, decoding accepts only that exact schema string.
    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        @SerialName(value = "Fsw/Events/ApplicationEvents/ApplicationInitialized/0.1.0")
        FswSlashEventsSlashApplicationEventsSlashApplicationInitializedSlash0Period1Period0(value = "Fsw/Events/ApplicationEvents/ApplicationInitialized/0.1.0");
    }
}

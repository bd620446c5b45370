/*
 * Defines a kotlinx.serialization model for a connection-changed event, mapping PascalCase JSON
 * keys to properties. The UUID, timestamp and fitting device fields are @Contextual, so the Json
 * instance needs serializers registered for them. Dispatcher and log context default to null and
 * may be missing from the input.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswEventsApplicationEventsHiConnectionChanged010(
    @SerialName("ApplicationRunId")
    @Contextual
    val applicationRunId: java.util.UUID,
    @SerialName("Timestamp")
    @Contextual
    val timestamp: OffsetDateTime,
    @SerialName("FittingDevice")
    @Contextual
    val fittingDevice: ComponentsFswFittingDeviceType010,
    @SerialName("SchemaId")
    val schemaId: SchemasFswEventsApplicationEventsHiConnectionChanged010.SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("FittingLogContext")
    val fittingLogContext: ComponentsFswFittingLogContext010? = null
) {
    /**
     * Schema Id
     */
    @Serializable
    enum class SchemaId(
        val value: String,
    ) {
        /**
         * The SerialName string is what appears on the wire. With only one entry, decoding any
         * other SchemaId fails.
         */
        @SerialName("Fsw/Events/ApplicationEvents/HiConnectionChanged/0.1.0") FswSlashEventsSlashApplicationEventsSlashHiConnectionChangedSlash0Period1Period0("Fsw/Events/ApplicationEvents/HiConnectionChanged/0.1.0");

    }

}

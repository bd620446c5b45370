/*
 * Models one hearing-device event-log-table record for kotlinx.serialization, mapping each
 * property to its JSON key and fixing the schema version with a one-value enum.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Side and ReadOutDateTime are contextual, so their serializers must be registered in the format's
 * module; Dispatcher and FittingLogContext default to null when absent.
 */
@Serializable
public data class SchemasFswEventLogTable022(
    @SerialName(value = "HearingDevice")
    public val hearingDevice: ComponentsFswHearingDevice010,
    @SerialName(value = "Side")
    @Contextual
    public val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "EventLogTable")
    public val eventLogTable: ComponentsHearingDeviceEventLogTable013,
    @SerialName(value = "ReadOutDateTime")
    @Contextual
    public val readOutDateTime: OffsetDateTime,
    @SerialName(value = "SchemaId")
    public val schemaId: SchemasFswEventLogTable022.SchemaId,
    @SerialName(value = "Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "FittingLogContext")
    public val fittingLogContext: ComponentsFswFittingLogContext010? = null,
) {
    @Serializable
    public enum class SchemaId(
        public val `value`: String,
    ) {
        /**
         * The constant is encoded by its SerialName, so any other SchemaId string fails to decode.
         */
        @SerialName(value = "Fsw/EventLogTable/0.2.2")
        FswSlashEventLogTableSlash0Period2Period2("Fsw/EventLogTable/0.2.2"),
    }
}

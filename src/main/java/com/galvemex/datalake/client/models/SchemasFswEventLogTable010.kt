/*
 * Models a serializable record that ties a hearing device to its event log table, the read-out
 * time and a schema identifier, with optional dispatcher and fitting log context that default to
 * null when absent from input.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchemasFswEventLogTable010(
    @SerialName("HearingDevice")
    public val hearingDevice: ComponentsFswHearingDevice010,
    @SerialName("EventLogTable")
    public val eventLogTable: ComponentsHearingDeviceEventLogTable010,
    @SerialName("ReadOutDateTime")
    @Contextual
    public val readOutDateTime: OffsetDateTime,
    @SerialName("SchemaId")
    public val schemaId: SchemaId,
    @SerialName("Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("FittingLogContext")
    public val fittingLogContext: ComponentsFswFittingLogContext010? = null,
) {
    @Suppress("EnumEntryName", "ktlint:standard:enum-entry-name-case")
    @Serializable
    public enum class SchemaId(public val `value`: String) {
        /**
         * The serial name matches the value string, so encoded output and value agree; with one
         * entry, any other SchemaId string fails to decode.
         */
        @SerialName("Fsw/EventLogTable/0.1.0")
        FswSlashEventLogTableSlash0Period1Period0("Fsw/EventLogTable/0.1.0"),
    }
}

/*
 * Models one event log table record for kotlinx.serialization, with four required fields plus an
 * optional dispatcher and fitting log context that decode as null when their keys are absent.
 */
package com.galvemex.datalake.client.models

/**
 * ReadOutDateTime is Contextual, so the Json instance needs an OffsetDateTime serializer in its
 * serializers module, or encoding and decoding throw.
 */
@kotlinx.serialization.Serializable
public data class SchemasFswEventLogTable011 (
    @kotlinx.serialization.SerialName(value = "HearingDevice")
    val hearingDevice: ComponentsFswHearingDevice010,
    @kotlinx.serialization.SerialName(value = "EventLogTable")
    val eventLogTable: ComponentsHearingDeviceEventLogTable011,
    @kotlinx.serialization.SerialName(value = "ReadOutDateTime")
    @kotlinx.serialization.Contextual
    val readOutDateTime: java.time.OffsetDateTime,
    @kotlinx.serialization.SerialName(value = "SchemaId")
    val schemaId: SchemaId,
    @kotlinx.serialization.SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @kotlinx.serialization.SerialName(value = "FittingLogContext")
    val fittingLogContext: ComponentsFswFittingLogContext010? = null
) {
    /**
     * Only one constant exists, so decoding any other SchemaId string fails.
     */
    @kotlinx.serialization.Serializable
    public enum class SchemaId(public val value: kotlin.String) {
        @kotlinx.serialization.SerialName("Fsw/EventLogTable/0.1.1") FswSlashEventLogTableSlash0Period1Period1("Fsw/EventLogTable/0.1.1");
    }

}

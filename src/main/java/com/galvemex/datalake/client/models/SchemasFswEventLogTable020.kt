/*
 * Models one event log table read out from a hearing device for kotlinx.serialization, pairing the
 * device, its side, the table and the read-out time with a fixed schema identifier. The side and
 * the timestamp are marked contextual, so decoding needs serializers for them registered in the
 * serializers module.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dispatcher and fitting log context default to null, so input that leaves them out still decodes.
 */
@Serializable
data class SchemasFswEventLogTable020 (

    @SerialName(value = "HearingDevice")
    val hearingDevice: ComponentsFswHearingDevice010,

    @SerialName(value = "Side")
    @Contextual
    val side: ComponentsHearingDeviceSide010,

    @SerialName(value = "EventLogTable")
    val eventLogTable: ComponentsHearingDeviceEventLogTable011,

    @SerialName(value = "ReadOutDateTime")
    @Contextual
    val readOutDateTime: OffsetDateTime,

    @SerialName(value = "SchemaId")
    val schemaId: SchemaId,

    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,

    @SerialName(value = "FittingLogContext")
    val fittingLogContext: ComponentsFswFittingLogContext010? = null

) {

    /**
     * Values: FswSlashEventLogTableSlash0Period2Period0
     */
    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        /**
         * This is the only string that maps to SchemaId, so any other "SchemaId" value makes
         * decoding throw.
         */
        @SerialName(value = "Fsw/EventLogTable/0.2.0")
        FswSlashEventLogTableSlash0Period2Period0("Fsw/EventLogTable/0.2.0");
    }

}

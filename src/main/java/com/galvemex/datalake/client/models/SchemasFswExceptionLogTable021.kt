/*
 * Serializable record pairing one hearing device and side with its exception log table and
 * read-out time, keyed by the names in SerialName. Side and readOutDateTime are Contextual, so
 * decoding needs serializers for them registered at runtime, while dispatcher and
 * fittingLogContext default to null when absent.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Table of exceptional events in a single hearing device.
 *
 * @param dispatcher Device details for the dispatcher
 */
@Serializable
data class SchemasFswExceptionLogTable021(
    @SerialName(value = "HearingDevice") val hearingDevice: ComponentsFswHearingDevice010,
    @SerialName(value = "Side") @Contextual val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "ExceptionLogTable") val exceptionLogTable: ComponentsHearingDeviceExceptionLogTable011,
    @SerialName(value = "ReadOutDateTime") @Contextual val readOutDateTime: OffsetDateTime,
    @SerialName(value = "SchemaId") val schemaId: SchemaId,
    @SerialName(value = "Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "FittingLogContext") val fittingLogContext: ComponentsFswFittingLogContext010? = null
) {
    /**
     * With a single constant, decoding fails for any other SchemaId string.
     */
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * The serialized name and the value property hold the same text.
         */
        @SerialName(value = "Fsw/ExceptionLogTable/0.2.1") FswSlashExceptionLogTableSlash0Period2Period1("Fsw/ExceptionLogTable/0.2.1");
    }
}

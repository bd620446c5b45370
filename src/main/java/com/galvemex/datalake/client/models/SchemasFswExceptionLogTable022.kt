/*
 * Maps one JSON record of a hearing device's exception log table with kotlinx.serialization, using
 * the PascalCase keys given in SerialName. Side and ReadOutDateTime are marked Contextual, so the
 * Json instance must have serializers registered for those types before it encodes or decodes.
 * Dispatcher and FittingLogContext have null defaults, so input may leave them out.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Exception Log Table.
 *
 * @param schemaId Reference to the related JSON schema
 */
@Serializable
data class SchemasFswExceptionLogTable022(

    @SerialName(value = "HearingDevice")
    val hearingDevice: ComponentsFswHearingDevice010,

    @Contextual
    @SerialName(value = "Side")
    val side: ComponentsHearingDeviceSide010,

    @SerialName(value = "ExceptionLogTable")
    val exceptionLogTable: ComponentsHearingDeviceExceptionLogTable012,

    @Contextual
    @SerialName(value = "ReadOutDateTime")
    val readOutDateTime: OffsetDateTime,

    /* Reference to the related JSON schema */
    @SerialName(value = "SchemaId")
    val schemaId: SchemasFswExceptionLogTable022.SchemaId,

    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,

    @SerialName(value = "FittingLogContext")
    val fittingLogContext: ComponentsFswFittingLogContext010? = null

) {

    /**
     * Reference to the related JSON schema
     *
     * Values: FswSlashExceptionLogTableSlash0Period2Period2
     */
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * The SerialName text, not the constant name, is written to and expected in JSON, and it
         * is the only SchemaId this enum accepts. The value property holds the same string for use
         * in code.
         */
        @SerialName(value = "Fsw/ExceptionLogTable/0.2.2") FswSlashExceptionLogTableSlash0Period2Period2("Fsw/ExceptionLogTable/0.2.2");
    }

}

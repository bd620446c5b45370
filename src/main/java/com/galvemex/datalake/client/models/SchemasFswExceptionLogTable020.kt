/*
 * Maps one hearing device exception log record to and from JSON with kotlinx.serialization.
 * Decoding fails unless all five @Required keys are present. Side and ReadOutDateTime are
 * @Contextual, so the Json instance's SerializersModule needs serializers for those types.
 * Dispatcher and FittingLogContext become null when absent.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
* Hearing device exception log table
*
* @param readOutDateTime Date and time when the data was read out.
*/
@Serializable
data class SchemasFswExceptionLogTable020 (

    @SerialName("HearingDevice")
    @Required
    val hearingDevice: ComponentsFswHearingDevice010,

    @SerialName("Side")
    @Required
    @Contextual
    val side: ComponentsHearingDeviceSide010,

    @SerialName("ExceptionLogTable")
    @Required
    val exceptionLogTable: ComponentsHearingDeviceExceptionLogTable010,

    @SerialName("ReadOutDateTime")
    @Required
    @Contextual
    val readOutDateTime: java.time.OffsetDateTime,

    @SerialName("SchemaId")
    @Required
    val schemaId: SchemaId,

    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,

    @SerialName("FittingLogContext")
    val fittingLogContext: ComponentsFswFittingLogContext010? = null

) {

    /**
    * Values: FswSlashExceptionLogTableSlash0Period2Period0
    */
    @Serializable
    enum class SchemaId(val value: String) {

        /**
         * The serialized form is this SerialName string, not the constant name, so any other
         * SchemaId string fails decoding.
         */
        @SerialName(value = "Fsw/ExceptionLogTable/0.2.0")
        FswSlashExceptionLogTableSlash0Period2Period0("Fsw/ExceptionLogTable/0.2.0");
    }
}

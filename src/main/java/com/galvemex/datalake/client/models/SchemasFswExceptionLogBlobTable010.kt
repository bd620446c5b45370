/*
 * Models one serializable record that pairs a hearing device with its exception log blob table,
 * read-out time and fixed schema id, with optional dispatcher and fitting context.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswExceptionLogBlobTable010(
    @SerialName("HearingDevice")
    val hearingDevice: ComponentsFswHearingDevice010,
    @SerialName("ExceptionLogBlobTable")
    val exceptionLogBlobTable: ComponentsHearingDeviceExceptionLogBlobTable010,
    @SerialName("ReadOutDateTime")
    @Contextual
    val readOutDateTime: OffsetDateTime,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("FittingLogContext")
    val fittingLogContext: ComponentsFswFittingLogContext010? = null,
) {
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * The JSON value is this exact string, and any other SchemaId fails to decode.
         */
        @SerialName("Fsw/ExceptionLogBlobTable/0.1.0") FswSlashExceptionLogBlobTableSlash0Period1Period0("Fsw/ExceptionLogBlobTable/0.1.0")
    }
}

/*
 * Holds one exception-log blob table read out from a hearing device, as a kotlinx.serialization
 * record tagged with its device context id, readout time, fixed schema id and an optional
 * dispatcher. The UUID and OffsetDateTime fields are @Contextual, so serializers for them must be
 * registered in the serializers module before encoding or decoding. Dispatcher defaults to null
 * when the key is absent.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @param schemaId Identifier of the schema as a canonical URI.
 */
@Serializable

data class SchemasMobileSdkMonitoringExceptionLogBlobTable010 (

    @Contextual
    @SerialName(value = "HearingDeviceContextId")
    val hearingDeviceContextId: UUID,

    @SerialName(value = "ExceptionLogBlobTable")
    val exceptionLogBlobTable: ComponentsHearingDeviceExceptionLogBlobTable010,

    @Contextual
    @SerialName(value = "ReadOutDateTime")
    val readOutDateTime: OffsetDateTime,

    @SerialName(value = "SchemaId")
    val schemaId: SchemasMobileSdkMonitoringExceptionLogBlobTable010.SchemaId,

    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null

) {

    /**
     * Identifier of the schema as a canonical URI.
     *
     * Values: MobileSdkSlashMonitoringSlashExceptionLogBlobTableSlash0Period1Period0
     */
    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        /**
         * The SerialName string is what appears in JSON, and value repeats it for use outside
         * serialization; since this is the only constant, a default Json decoder rejects any other
         * SchemaId string.
         */
        @SerialName(value = "MobileSdk/Monitoring/ExceptionLogBlobTable/0.1.0") MobileSdkSlashMonitoringSlashExceptionLogBlobTableSlash0Period1Period0("MobileSdk/Monitoring/ExceptionLogBlobTable/0.1.0");
    }

}

/*
 * Serializable model of one exception log table read out from a hearing device, tagged with its
 * device context id, readout time, a fixed schema id and an optional dispatcher. The UUID and
 * OffsetDateTime fields are @Contextual, so the Json instance in use must register serializers for
 * those types or encoding fails at runtime. Dispatcher defaults to null, so input may omit it.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents an Exception Log table read from the Hearing Device.
 *
 */
@Serializable
data class SchemasMobileSdkMonitoringExceptionLogTable010(
    /**
     * The Hearing Device Context Id uniquely identifies a hearing device context.
     */
    @SerialName ("HearingDeviceContextId")
    @Contextual
    val hearingDeviceContextId: UUID,

    @SerialName ("ExceptionLogTable")
    val exceptionLogTable: ComponentsHearingDeviceExceptionLogTable012,

    /**
     * Timestamp when the readout was performed.
     */
    @SerialName ("ReadOutDateTime")
    @Contextual
    val readOutDateTime: OffsetDateTime,

    /**
     * Schema identifier containing namespace, type and version.
     */
    @SerialName ("SchemaId")
    val schemaId: SchemaId,

    @SerialName ("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,

    ) {
    /**
     * Schema identifier containing namespace, type and version.
     *
     * Values: MobileSdkSlashMonitoringSlashExceptionLogTableSlash0Period1Period0
     */
    @Serializable
    enum class SchemaId(val value: String) {

        /**
         * SerialName makes JSON carry this schema string instead of the constant name, and value
         * repeats it for code use; any other SchemaId string fails decoding, since this is the
         * only constant.
         */
        @SerialName(value = "MobileSdk/Monitoring/ExceptionLogTable/0.1.0")
        MobileSdkSlashMonitoringSlashExceptionLogTableSlash0Period1Period0("MobileSdk/Monitoring/ExceptionLogTable/0.1.0"),
    }
}

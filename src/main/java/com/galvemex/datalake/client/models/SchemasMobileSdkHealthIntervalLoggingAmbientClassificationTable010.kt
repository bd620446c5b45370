package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Ambient classification table logged for hearing device interval logging sessions.
 *
 * @param hearingDeviceContextId Identifies the device from which the interval logging was logged.
 * @param intervalLoggingAmbientClassificationTable The list of classification items of the interval logging.
 * @param schemaId The ID of this schema.
 */
@Serializable
data class SchemasMobileSdkHealthIntervalLoggingAmbientClassificationTable010 (

    @Contextual
    @SerialName(value = "HearingDeviceContextId")
    val hearingDeviceContextId: UUID,

    @SerialName(value = "Capture")
    val capture: ComponentsMobileSdkHealthCapture010,

    @SerialName(value = "IntervalLoggingAmbientClassificationTable")
    val intervalLoggingAmbientClassificationTable: kotlin.collections.List<SchemasMobileSdkHealthIntervalLoggingAmbientClassificationTable010IntervalLoggingAmbientClassificationItem>,

    @SerialName(value = "SchemaId")
    val schemaId: SchemasMobileSdkHealthIntervalLoggingAmbientClassificationTable010.SchemaId,

    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null

) {

    /**
     * The ID of this schema.
     *
     * Values: MobileSdkSlashHealthSlashIntervalLoggingAmbientClassificationTableSlash0Period1Period0
     */

    @Serializable
    enum class SchemaId(val value: kotlin.String) {

        /**
         * The serialized name, not the Kotlin constant name, is what appears in JSON, so decoding
         * accepts only this exact string and any other SchemaId value fails; it matches the value
         * property, which keeps the schema path and version readable from code without going
         * through the serializer. Adding a schema version means adding a constant whose SerialName
         * and value carry the same string.
         */
        @SerialName(value = "MobileSdk/Health/IntervalLoggingAmbientClassificationTable/0.1.0")
        MobileSdkSlashHealthSlashIntervalLoggingAmbientClassificationTableSlash0Period1Period0("MobileSdk/Health/IntervalLoggingAmbientClassificationTable/0.1.0");
    }
}

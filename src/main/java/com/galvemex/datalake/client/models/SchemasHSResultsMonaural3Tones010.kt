/*
 * Models a monaural three-tone hearing result record as a kotlinx.serialization data class, with
 * JSON keys taken from the SerialName annotations.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The UUID fields are Contextual, so encoding or decoding needs a UUID serializer registered in
 * the serializers module; Dispatcher and Screener may be absent and then default to null.
 */
@Serializable
data class SchemasHSResultsMonaural3Tones010(
    @SerialName("Timestamp")
    val timestamp: ComponentsHSTimestamp010,
    @SerialName("ResultId")
    @Contextual
    val resultId: UUID,
    @SerialName("ExternalResultId")
    @Contextual
    val externalResultId: UUID,
    @SerialName("Device")
    val device: ComponentsHSDeviceInfo010,
    @SerialName("Levels")
    val levels: ComponentsHSResultsMonaural3TonesLevels010,
    @SerialName("SchemaVersion")
    val schemaVersion: String,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("Screener")
    val screener: ComponentsHSScreenerIdentification010? = null
    ) {
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * This SerialName string is the wire value of the enum's only constant, so it is the one
         * SchemaId this model accepts.
         */
        @SerialName("HS/Results/Monaural3Tones/0.1.0")
        HSSlashResultsSlashMonaural3TonesSlash0Period1Period0("HS/Results/Monaural3Tones/0.1.0"),
    }
}

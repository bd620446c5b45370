/*
 * Holds one monaural validation result for JSON (de)serialization with kotlinx.serialization,
 * keyed by the SerialName strings. Both UUIDs are Contextual, so the Json instance needs a UUID
 * serializer registered in its module. Dispatcher and Screener default to null when their keys are
 * absent.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasHSResultsMonauralValidation010 (
    @SerialName("Timestamp") val timestamp: ComponentsHSTimestamp010,
    @SerialName("ResultId") @Contextual val resultId: java.util.UUID, // Result Id
    @SerialName("ExternalResultId") @Contextual val externalResultId: java.util.UUID,
    @SerialName("Device") val device: ComponentsHSDeviceInfo010, // Device details

    // Measured data
    @SerialName("Levels") val levels: ComponentsHSResultsMonauralValidationLevels010, // Measured levels

    @SerialName("SchemaVersion") val schemaVersion: String, // Schema Version
    @SerialName("SchemaId") val schemaId: SchemaId,
    @SerialName("Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("Screener") val screener: ComponentsHSScreenerIdentification010? = null
) {
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * The SerialName string is what is written and read, so input with any other SchemaId
         * string fails to decode.
         */
        @SerialName("HS/Results/MonauralValidation/0.1.0") HSSlashResultsSlashMonauralValidationSlash0Period1Period0("HS/Results/MonauralValidation/0.1.0");
    }
}

/*
 * Holds one result record for kotlinx.serialization, mapping each property to a PascalCase JSON
 * key. Dispatcher and screener default to null and may be absent; every other field is required.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasHSResultsMonaural5Tones010(
    @SerialName("Timestamp") val timestamp: ComponentsHSTimestamp010,
    @SerialName("ResultId") @Contextual val resultId: UUID,
    @SerialName("ExternalResultId") @Contextual val externalResultId: UUID,
    @SerialName("Device") val device: ComponentsHSDeviceInfo010,
    @SerialName("Levels") val levels: ComponentsHSResultsMonaural5TonesLevels010,
    /** Required SchemaVersion. */
    @SerialName("SchemaVersion") val schemaVersion: String,
    /** Identifies the schema (see enum). */
    @SerialName("SchemaId") val schemaId: SchemaId,
    @SerialName("Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("Screener") val screener: ComponentsHSScreenerIdentification010? = null,
) {
    /**
     * With a single constant, decoding rejects any SchemaId string except the one below.
     */
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * JSON carries this serial name rather than the constant name; value repeats the same
         * string for use in code.
         */
        @SerialName("HS/Results/Monaural5Tones/0.1.0")
        HSSlashResultsSlashMonaural5TonesSlash0Period1Period0("HS/Results/Monaural5Tones/0.1.0");
    }
    
}

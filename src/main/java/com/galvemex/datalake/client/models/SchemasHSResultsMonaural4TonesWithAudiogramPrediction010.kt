package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This schema contains the results of a monaural 4-tones screening with audiogram prediction.
 *
 * @param resultId A unique identifier of the screening result
 * @param externalResultId A unique identifier to store external test reference
 */
@Serializable
public data class SchemasHSResultsMonaural4TonesWithAudiogramPrediction010(
    @SerialName("Timestamp") val timestamp: ComponentsHSTimestamp010,
    @Contextual @SerialName("ResultId") val resultId: UUID,
    @Contextual @SerialName("ExternalResultId") val externalResultId: UUID,
    @SerialName("Device") val device: ComponentsHSDeviceInfo010,
    @SerialName("Levels") val levels: ComponentsHSResultsMonaural4TonesAPMLevels010,
    @SerialName("SchemaVersion") val schemaVersion: String,
    @SerialName("SchemaId") val schemaId: SchemaId,
    @SerialName("Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("Screener") val screener: ComponentsHSScreenerIdentification010? = null
) {

    /**
     * Values: HSSlashResultsSlashMonaural4TonesWithAudiogramPredictionSlash0Period1Period0
     */
    @Serializable
    public enum class SchemaId(val value: String) {
        /**
         * The SerialName string is what appears in the serialized SchemaId field, so decoding
         * fails for any other text, and this enum has a single entry. The value property holds the
         * same string for use outside serialization; changing one without the other makes them
         * disagree.
         */
        @SerialName(value = "HS/Results/Monaural4TonesWithAudiogramPrediction/0.1.0") HSSlashResultsSlashMonaural4TonesWithAudiogramPredictionSlash0Period1Period0("HS/Results/Monaural4TonesWithAudiogramPrediction/0.1.0");
    }
}

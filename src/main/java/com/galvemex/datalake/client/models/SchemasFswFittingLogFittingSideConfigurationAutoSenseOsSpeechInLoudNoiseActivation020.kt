/*
 * Serializable record of one hearing-device side's speech-in-loud-noise activation setting in a
 * fitting log, with JSON keys set by each @SerialName. Four fields are required, while dispatcher
 * and the activation payload default to null so input may omit them.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020(
    @Contextual
    @SerialName(value = "FittingLogId")
    val fittingLogId: UUID,
    @Contextual
    @SerialName(value = "Side")
    val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "FeatureAvailable")
    val featureAvailable: ComponentsFswFeatureAvailable010,
    @SerialName(value = "SchemaId")
    val schemaId: SchemaId,
    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "SpeechInLoudNoiseActivation")
    val speechInLoudNoiseActivation: SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020SpeechInLoudNoiseActivation? = null,
) {
    @Serializable
    public enum class SchemaId(public val `value`: String) {
        @SerialName(value = "Fsw/FittingLog/FittingSideConfiguration/AutoSenseOs/SpeechInLoudNoiseActivation/0.2.0")
        FswSlashFittingLogSlashFittingSideConfigurationSlashAutoSenseOsSlashSpeechInLoudNoiseActivationSlash0Period2Period0("Fsw/FittingLog/FittingSideConfiguration/AutoSenseOs/SpeechInLoudNoiseActivation/0.2.0"),
    }
}

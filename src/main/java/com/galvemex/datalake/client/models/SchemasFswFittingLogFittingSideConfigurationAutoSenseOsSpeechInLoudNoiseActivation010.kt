/*
 * Holds one hearing-device side's speech-in-loud-noise activation entry of a fitting log for
 * kotlinx.serialization, mapping each property to its capitalized JSON key.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding requires the first four properties, while dispatcher and speechInLoudNoiseActivation
 * fall back to null when absent. UUID has no built-in serializer, so the Json instance needs a
 * contextual one in its SerializersModule.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation010(
  @Contextual
  @SerialName("FittingLogId")
  val fittingLogId: UUID,
  @Contextual
  @SerialName("Side")
  val side: ComponentsHearingDeviceSide010,
  @SerialName("FeatureAvailable")
  val featureAvailable: ComponentsFswFeatureAvailable010,
  @SerialName("SchemaId")
  val schemaId: SchemaId,
  @SerialName("Dispatcher")
  val dispatcher: ComponentsDispatcher010? = null,
  @SerialName("SpeechInLoudNoiseActivation")
  val speechInLoudNoiseActivation: SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation010SpeechInLoudNoiseActivation? = null,
) {
  @Serializable
  public enum class SchemaId(
    public val `value`: String,
  ) {
    /**
     * This is the only constant, so this exact path string is the only SchemaId that decodes, and
     * any other value fails deserialization.
     */
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/AutoSenseOs/SpeechInLoudNoiseActivation/0.1.0")
    FswSlashFittingLogSlashFittingSideConfigurationSlashAutoSenseOsSlashSpeechInLoudNoiseActivationSlash0Period1Period0("Fsw/FittingLog/FittingSideConfiguration/AutoSenseOs/SpeechInLoudNoiseActivation/0.1.0"),
  }
}

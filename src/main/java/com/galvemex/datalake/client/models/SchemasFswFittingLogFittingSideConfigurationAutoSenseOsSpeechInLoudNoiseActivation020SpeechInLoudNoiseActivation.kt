/*
 * Holds one serializable settings record of four optional fields, mapped by kotlinx.serialization
 * to the PascalCase keys given in each SerialName.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so absent keys decode without error and the record can be built
 * with no arguments.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020SpeechInLoudNoiseActivation(
  @SerialName("IsEnabled")
  val isEnabled: Boolean? = null,
  @SerialName("IsEnabledDefault")
  val isEnabledDefault: Boolean? = null,
  @SerialName("ActivationLevel")
  val activationLevel: ComponentsFswFeatureStrength010? = null,
  @SerialName("IsDnnBatterySaverEnabled")
  val isDnnBatterySaverEnabled: Boolean? = null,
)

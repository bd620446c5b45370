package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property isEnabled Whether the speech in loud noise activation is enabled.
 * @property isEnabledDefault The default of &quot;IsEnabled&quot;
 * @property activationLevel The activation level (strength)
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation010SpeechInLoudNoiseActivation (

    @SerialName(value = "IsEnabled")
    val isEnabled: Boolean? = null,

    @SerialName(value = "IsEnabledDefault")
    val isEnabledDefault: Boolean? = null,

    @SerialName(value = "ActivationLevel")
    val activationLevel: ComponentsFswFeatureStrength010? = null

)

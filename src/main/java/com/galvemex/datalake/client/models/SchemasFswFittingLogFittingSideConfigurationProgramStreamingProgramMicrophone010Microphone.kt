package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the microphone configuration of the streaming program.
 * @param attenuation The microphone attenuation strength.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010Microphone(
    @SerialName("Attenuation")
    val attenuation: ComponentsFswFeatureStrength010? = null
)

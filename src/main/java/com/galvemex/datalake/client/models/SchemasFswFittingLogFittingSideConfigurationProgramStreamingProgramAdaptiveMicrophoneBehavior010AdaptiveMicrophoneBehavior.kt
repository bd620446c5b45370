package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the adaptive microphone behavior of the streaming program.
 * @param value The adaptive microphone behavior set in this streaming program.
 * @param default The default adaptive microphone behavior.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010AdaptiveMicrophoneBehavior(
    @SerialName("Value")
    val value: String? = null,
    @SerialName("Default")
    val default: String? = null
)

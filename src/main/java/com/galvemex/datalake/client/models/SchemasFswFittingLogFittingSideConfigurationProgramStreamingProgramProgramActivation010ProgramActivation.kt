package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Object is compound type.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010ProgramActivation(
    @SerialName("Value")
    val value: String? = null,
    @SerialName("Default")
    val `default`: String? = null
)

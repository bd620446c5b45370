/*
 * Carries an occlusion compensation setting as two optional strings, serialized under the keys
 * "Value" and "Default".
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so input that lacks either key still decodes.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010OcclusionCompensation(
    @SerialName("Value") val value: String? = null,
    @SerialName("Default") val default: String? = null,
)

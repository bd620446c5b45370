/*
 * Models one compression setting as two optional text fields that kotlinx.serialization reads and
 * writes under the capitalized keys "Value" and "Default".
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both properties default to null, so input missing either key still decodes, leaving that
 * property null.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationGlobalCompression010GlobalCompression(
    @SerialName("Value") val value: String? = null,
    @SerialName("Default") val default: String? = null
)

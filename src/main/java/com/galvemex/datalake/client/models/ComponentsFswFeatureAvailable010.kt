/*
 * Maps a JSON object with one required boolean field, "Available".
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsFswFeatureAvailable010(
    @SerialName("Available") val available: Boolean,
)

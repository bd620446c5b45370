/*
 * Maps a JSON object with required booleans "Available" and "Enabled"; "EnabledIsDefault" may be
 * missing or null and then decodes to null.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsFswFeatureAvailableEnabled010(
    @SerialName("Available") val available: Boolean,
    @SerialName("Enabled") val enabled: Boolean,
    @SerialName("EnabledIsDefault") val enabledIsDefault: Boolean? = null,
)

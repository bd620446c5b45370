/*
 * Carries a required Enabled flag and an optional EnabledIsDefault that decodes to null when the
 * key is absent.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsFswTapControlEnabled010(
    @SerialName("Enabled") val enabled: Boolean,
    @SerialName("EnabledIsDefault") val enabledIsDefault: Boolean? = null
)

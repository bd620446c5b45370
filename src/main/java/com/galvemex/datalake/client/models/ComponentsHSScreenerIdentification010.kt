/*
 * Maps a JSON object with PascalCase keys onto Kotlin properties for kotlinx.serialization.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The UUID field is contextual, so decoding fails unless the Json instance registers a UUID
 * serializer; only the last three fields have defaults, so only they may be missing.
 */
@Serializable
data class ComponentsHSScreenerIdentification010(
    @Contextual
    @SerialName("ScreenerConfigurationId")
    val screenerConfigurationId: UUID,
    @SerialName("Key")
    val key: String,
    @SerialName("KioskModeEnabled")
    val kioskModeEnabled: Boolean,
    @SerialName("CompanyName")
    val companyName: String? = null,
    @SerialName("Country")
    val country: String? = null,
    @SerialName("AccountUid")
    val accountUid: String? = null,
)

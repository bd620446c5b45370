/*
 * Carries two optional strings keyed HlText and HlType; each stays null when its key is missing.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsHSTestResultDisplayed010HearingDisplayed (

        @SerialName("HlText") val hlText: String? = null,
        @SerialName("HlType") val hlType: String? = null

)

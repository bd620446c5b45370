/*
 * Holds, for kotlinx.serialization, one chosen system option under the JSON key "Answer" alongside
 * the full list of such options under "Options".
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsHSMeasurementsValidation010DetectedSystem(
    @SerialName("Answer")
    val answer: @Contextual ComponentsHSMeasurementsValidation010OptionsSystem? = null,
    @SerialName("Options")
    val options: List<@Contextual ComponentsHSMeasurementsValidation010OptionsSystem>? = null
)

package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
* Detected system together with the systems it can be chosen from
*
 * @param answer Detected system
 * @param options Possible systems
*/
@Serializable
data class ComponentsHSMeasurements010DetectedSystem(
    @SerialName(value = "Answer")
    @Contextual
    val answer: ComponentsHSMeasurements010OptionsSystem? = null,
    @SerialName(value = "Options")
    val options: List<@Contextual ComponentsHSMeasurements010OptionsSystem>? = null
)

/*
 * Holds an answer, its options and a duration, each nullable and defaulting to null.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys are the capitalized SerialName names, and an absent key leaves its field null.
 */
@Serializable
data class ComponentsHSMeasurements010Phones(

    @SerialName("Answer")
    @Contextual
    val answer: ComponentsHSMeasurements010OptionsHeadphone? = null,

    @SerialName("Options")
    val options: List<@Contextual ComponentsHSMeasurements010OptionsHeadphone>? = null,

    @SerialName("DurationInMilliseconds")
    val durationInMilliseconds: Int? = null
)

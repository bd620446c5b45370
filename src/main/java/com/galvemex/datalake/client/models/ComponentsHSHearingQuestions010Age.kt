package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A class representing [ComponentsHSHearingQuestions010Age].
 */
@Serializable
data class ComponentsHSHearingQuestions010Age(
    @Contextual
    @SerialName(value = "Answer")
    val answer: ComponentsHSHearingQuestions010OptionsAgeRange? = null,
    @SerialName(value = "Options")
    val options: List<@Contextual ComponentsHSHearingQuestions010OptionsAgeRange>? = null,
    @SerialName(value = "DurationInMilliseconds")
    val durationInMilliseconds: Int? = null
)

/*
 * Holds one question's record for kotlinx.serialization: the chosen answer, the offered options
 * and a duration in milliseconds, all optional and null when the JSON omits them.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsHSHearingQuestionsValidation010Age(
    /**
     * [fixed-values-HSHearingQuestionsValidation010OptionsAgeRange;nullable] Answer given by the end-user
     */
    @SerialName("Answer")
    @Contextual
    val answer: ComponentsHSHearingQuestionsValidation010OptionsAgeRange? = null,
    @SerialName("Options")
    val options: List<@Contextual ComponentsHSHearingQuestionsValidation010OptionsAgeRange>? = null,
    @SerialName("DurationInMilliseconds")
    val durationInMilliseconds: Int? = null,
)

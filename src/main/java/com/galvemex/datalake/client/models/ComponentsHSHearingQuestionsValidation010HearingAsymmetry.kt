/*
 * Carries one hearing-asymmetry answer with its option list and duration, mapped to capitalized
 * JSON keys; every field defaults to null when absent.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsHSHearingQuestionsValidation010HearingAsymmetry(
    @Contextual
    @SerialName("Answer")
    val answer: ComponentsHSHearingQuestionsValidation010OptionsLeftNoneRight? = null,
    @SerialName("Options")
    val options: List<@Contextual ComponentsHSHearingQuestionsValidation010OptionsLeftNoneRight>? = null,
    @SerialName("DurationInMilliseconds")
    val durationInMilliseconds: Int? = null
)

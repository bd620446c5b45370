/*
 * Holds four nested values for kotlinx.serialization, each mapped to a capitalised key such as
 * HearingIssues or OverallRating.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding fails with an error unless all four keys are
 * present in the input.
 */
@Serializable
data class ComponentsHSHearingQuestionsValidation010(
    @SerialName(value = "HearingIssues")
    val hearingIssues: ComponentsHSHearingQuestionsValidation010HearingIssues,
    @SerialName(value = "Age")
    val age: ComponentsHSHearingQuestionsValidation010Age,
    @SerialName(value = "HearingAsymmetry")
    val hearingAsymmetry: ComponentsHSHearingQuestionsValidation010HearingAsymmetry,
    @SerialName(value = "OverallRating")
    val overallRating: ComponentsHSHearingQuestionsValidation010OverallRating,
)

/*
 * Holds one validation result as five required sections, each read from and written to a
 * capitalized JSON key.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the five properties has a default value, so decoding fails with a SerializationException
 * if any key is missing.
 */
@Serializable
data class ComponentsHSResultsMonaural4TonesAPMValidationLevels010Results(
    @SerialName("Hearing")
    val hearing: ComponentsHSHearing010,
    @SerialName("HearingLossPrediction")
    val hearingLossPrediction: ComponentsHSHearingLossPrediction010,
    @SerialName("Offsets")
    val offsets: ComponentsHSOffsets010,
    @SerialName("QuestionResults")
    val questionResults: ComponentsHSQuestionResults010,
    @SerialName("ToneResults")
    val toneResults: ComponentsHSAPMResults010
)

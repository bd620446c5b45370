/*
 * Holds one results record that kotlinx.serialization reads from or writes to JSON, mapping each
 * capitalized key to a nested typed component.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default or is nullable, so decoding fails if any of the five keys is missing.
 */
@Serializable
data class ComponentsHSResultsMonaural5TonesLevels010Results(

    @SerialName(value = "Hearing") val hearing: ComponentsHSHearing010,
    @SerialName(value = "HearingLossPrediction") val hearingLossPrediction: ComponentsHSHearingLossPrediction010,
    @SerialName(value = "Offsets") val offsets: ComponentsHSOffsets010,
    @SerialName(value = "QuestionResults") val questionResults: ComponentsHSQuestionResults010,
    @SerialName(value = "ToneResults") val toneResults: ComponentsHSToneResults010,
)

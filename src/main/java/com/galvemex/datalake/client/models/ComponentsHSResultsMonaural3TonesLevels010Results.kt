/*
 * Holds one results record as five nested parts, each mapped to a capitalized JSON key.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default or is nullable, so decoding fails when any key is missing or null.
 */
@Serializable
data class ComponentsHSResultsMonaural3TonesLevels010Results (

    @SerialName("Hearing") val hearing : ComponentsHSHearing010,
    @SerialName("HearingLossPrediction") val hearingLossPrediction : ComponentsHSHearingLossPrediction010,
    @SerialName("Offsets") val offsets : ComponentsHSOffsets010,
    @SerialName("QuestionResults") val questionResults : ComponentsHSQuestionResults010,
    @SerialName("ToneResults") val toneResults : ComponentsHSToneResults010
)

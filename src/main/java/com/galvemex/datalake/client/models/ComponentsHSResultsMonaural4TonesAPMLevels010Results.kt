/*
 * Holds one serializable results record that groups hearing, hearing-loss prediction, offsets,
 * question and tone results under capitalized keys.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property is non-null with no default, so decoding fails when any of the five keys is
 * missing.
 */
@Serializable
data class ComponentsHSResultsMonaural4TonesAPMLevels010Results(
    @SerialName("Hearing")
    val hearing: ComponentsHSHearing010,
    @SerialName("HearingLossPrediction")
    val hearingLossPrediction: ComponentsHSHearingLossPrediction010,
    @SerialName("Offsets")
    val offsets: ComponentsHSOffsets010,
    @SerialName("QuestionResults")
    val questionResults: ComponentsHSQuestionResults010,
    @SerialName("ToneResults")
    val toneResults: ComponentsHSAPMResults010,
)

/*
 * Groups five nested result objects into one record that kotlinx.serialization reads and writes
 * under the capitalized JSON keys given by each SerialName.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default or a nullable type, so decoding fails if any of the five keys is
 * missing or null.
 */
@Serializable
public data class ComponentsHSResultsBinaural3TonesLevels010Results(
    @SerialName("Hearing")
    public val hearing: ComponentsHSHearing010,
    @SerialName("HearingLossPrediction")
    public val hearingLossPrediction: ComponentsHSHearingLossPrediction010,
    @SerialName("Offsets")
    public val offsets: ComponentsHSOffsets010,
    @SerialName("QuestionResults")
    public val questionResults: ComponentsHSQuestionResults010,
    @SerialName("ToneResults")
    public val toneResults: ComponentsHSToneResults010,
)

/*
 * Groups one set of monaural validation results into a kotlinx-serializable data class that maps
 * PascalCase JSON keys to properties.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default or is nullable, so decoding fails when any of the five keys is missing
 * or null.
 */
@Serializable
data class ComponentsHSResultsMonauralValidationLevels010Results(
	@SerialName("Hearing")
	val hearing: ComponentsHSHearing010,
	@SerialName("HearingLossPrediction")
	val hearingLossPrediction: ComponentsHSHearingLossPrediction010,
	@SerialName("Offsets")
	val offsets: ComponentsHSOffsets010,
	@SerialName("QuestionResults")
	val questionResults: ComponentsHSQuestionResults010,
	@SerialName("ToneResults")
	val toneResults: ComponentsHSToneResults010
)

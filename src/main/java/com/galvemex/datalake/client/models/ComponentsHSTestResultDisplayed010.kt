/*
 * Holds one decoded test result whose JSON keys, fixed by each SerialName, map onto three non-null
 * properties.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any of the three keys is missing.
 */
@Serializable
data class ComponentsHSTestResultDisplayed010(
	@SerialName("Hearing")
	val hearing: ComponentsHSTestResultDisplayed010HearingDisplayed,
	
	@SerialName("IsConsistent")
	val isConsistent: Boolean,
	
	@SerialName("ToneResults")
	val toneResults: ComponentsHSTestResultDisplayed010ToneResultsDisplayed
)

/*
 * Holds one 1-to-10 rating answer, its options and the time taken; every field defaults to null,
 * so missing keys still decode.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ComponentsHSHearingQuestionsValidation010OverallRating(
  @SerialName(value = "Answer")
  @Contextual
  public val answer: ComponentsHSHearingQuestionsValidation010OptionsOneToTenRating? = null,
  @SerialName(value = "Options")
  public val options: List<@Contextual ComponentsHSHearingQuestionsValidation010OptionsOneToTenRating>? = null,
  @SerialName(value = "DurationInMilliseconds")
  public val durationInMilliseconds: Int? = null,
)

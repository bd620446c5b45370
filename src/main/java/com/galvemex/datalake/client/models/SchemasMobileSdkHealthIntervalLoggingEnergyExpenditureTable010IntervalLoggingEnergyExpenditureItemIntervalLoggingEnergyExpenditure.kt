/*
 * Carries one interval's energy expenditure as four integer counts, mapped by
 * kotlinx.serialization to capitalized keys.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding throws when any of the four keys is absent.
 */
@Serializable
data class SchemasMobileSdkHealthIntervalLoggingEnergyExpenditureTable010IntervalLoggingEnergyExpenditureItemIntervalLoggingEnergyExpenditure(
  @SerialName("Normal")
  val normal: Int,
  @SerialName("ExerciseMinutesAutomatic")
  val exerciseMinutesAutomatic: Int,
  @SerialName("ExerciseMinutesManual")
  val exerciseMinutesManual: Int,
  @SerialName("BasalMetabolicRate")
  val basalMetabolicRate: Int
)

/*
 * Holds one serializable item that pairs a usage-period sequence number with its exercise-minutes
 * value, read from capitalized JSON keys.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails when either key is missing.
 */
@Serializable
public data class SchemasMobileSdkHealthUsagePeriodExerciseMinutesTable010UsagePeriodExerciseMinutesItem(
  @SerialName(value = "UsagePeriodSequenceNumber")
  public val usagePeriodSequenceNumber: Int,
  @SerialName(value = "UsagePeriodExerciseMinutes")
  public val usagePeriodExerciseMinutes:
      SchemasMobileSdkHealthUsagePeriodExerciseMinutesTable010UsagePeriodExerciseMinutesItemUsagePeriodExerciseMinutes,
)

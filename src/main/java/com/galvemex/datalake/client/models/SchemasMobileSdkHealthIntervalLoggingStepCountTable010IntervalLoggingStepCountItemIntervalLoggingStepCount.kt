/*
 * Carries one interval's step totals split into low, medium and high activity, each a required Int
 * bound to its capitalized JSON key.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchemasMobileSdkHealthIntervalLoggingStepCountTable010IntervalLoggingStepCountItemIntervalLoggingStepCount(
  @SerialName("LowActivity")
  public val `lowActivity`: Int,
  @SerialName("MediumActivity")
  public val `mediumActivity`: Int,
  @SerialName("HighActivity")
  public val `highActivity`: Int,
)

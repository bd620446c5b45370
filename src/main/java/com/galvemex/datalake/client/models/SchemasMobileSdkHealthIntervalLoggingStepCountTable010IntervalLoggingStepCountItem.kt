/*
 * Maps one interval entry to and from JSON with kotlinx.serialization, pairing its sequence number
 * with a nested object of step counts.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails when either key is missing.
 */
@Serializable
public data class SchemasMobileSdkHealthIntervalLoggingStepCountTable010IntervalLoggingStepCountItem(
  @SerialName("IntervalLoggingSequenceNumber")
  public val `intervalLoggingSequenceNumber`: Int,
  @SerialName("IntervalLoggingStepCount")
  public val `intervalLoggingStepCount`:
      com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingStepCountTable010IntervalLoggingStepCountItemIntervalLoggingStepCount,
)

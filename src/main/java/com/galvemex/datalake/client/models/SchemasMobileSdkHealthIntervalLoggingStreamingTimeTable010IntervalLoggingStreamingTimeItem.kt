package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Measurement: Streaming time per logging interval
 */
@Serializable
public data class SchemasMobileSdkHealthIntervalLoggingStreamingTimeTable010IntervalLoggingStreamingTimeItem(
  @SerialName("IntervalLoggingSequenceNumber")
  public val intervalLoggingSequenceNumber: Int,
  @SerialName("IntervalLoggingStreamingTime")
  public val intervalLoggingStreamingTime: SchemasMobileSdkHealthIntervalLoggingStreamingTimeTable010IntervalLoggingStreamingTimeItemIntervalLoggingStreamingTime,
)

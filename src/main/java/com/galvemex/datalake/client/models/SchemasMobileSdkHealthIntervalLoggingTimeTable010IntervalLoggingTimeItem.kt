package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Measurement: time of one logging interval
 */
@Serializable
data class SchemasMobileSdkHealthIntervalLoggingTimeTable010IntervalLoggingTimeItem(
    @SerialName("IntervalLoggingSequenceNumber")
    val intervalLoggingSequenceNumber: Int,
    @SerialName("IntervalLoggingTime")
    val intervalLoggingTime: SchemasMobileSdkHealthIntervalLoggingTimeTable010IntervalLoggingTimeItemIntervalLoggingTime,
)

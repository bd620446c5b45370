package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Interval logging related activity times
 *
 * @property intervalLoggingSequenceNumber Sequence number of the interval logging period.
 * @property intervalLoggingActivityTime Activity times logged in the interval.
 */
@Serializable
public data class SchemasMobileSdkHealthIntervalLoggingActivityTimeTable010IntervalLoggingActivityTimeItem(
    @SerialName(value = "IntervalLoggingSequenceNumber")
    val intervalLoggingSequenceNumber: Int,
    @SerialName(value = "IntervalLoggingActivityTime")
    val intervalLoggingActivityTime: SchemasMobileSdkHealthIntervalLoggingActivityTimeTable010IntervalLoggingActivityTimeItemIntervalLoggingActivityTime
)

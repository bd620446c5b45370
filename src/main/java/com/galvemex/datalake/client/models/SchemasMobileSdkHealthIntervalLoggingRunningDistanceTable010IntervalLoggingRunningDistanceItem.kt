/*
 * Models one interval logging row: a sequence number paired with a nested distance object, read
 * and written through kotlinx.serialization under the capitalized keys.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails when either key is missing.
 */
@Serializable
public data class SchemasMobileSdkHealthIntervalLoggingRunningDistanceTable010IntervalLoggingRunningDistanceItem(
    @SerialName("IntervalLoggingSequenceNumber")
    public val intervalLoggingSequenceNumber: Int,
    @SerialName("IntervalLoggingRunningDistance")
    public val intervalLoggingRunningDistance: SchemasMobileSdkHealthIntervalLoggingRunningDistanceTable010IntervalLoggingRunningDistanceItemIntervalLoggingRunningDistance,
)

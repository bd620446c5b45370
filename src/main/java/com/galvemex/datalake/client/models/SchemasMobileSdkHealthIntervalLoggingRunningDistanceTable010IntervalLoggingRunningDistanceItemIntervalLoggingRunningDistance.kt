/*
 * Wraps one integer distance as a nested serializable object.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encodes as an object holding the "Distance" key, not as a bare number.
 */
@Serializable
public data class SchemasMobileSdkHealthIntervalLoggingRunningDistanceTable010IntervalLoggingRunningDistanceItemIntervalLoggingRunningDistance(
    @SerialName("Distance")
    public val distance: Int,
)

/*
 * Wraps the single integer nested under each item's IntervalLoggingWalkingDistance key, serialized
 * as "Distance" and required when decoding.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasMobileSdkHealthIntervalLoggingWalkingDistanceTable010IntervalLoggingWalkingDistanceItemIntervalLoggingWalkingDistance(
    @SerialName("Distance")
    val distance: Int,
)

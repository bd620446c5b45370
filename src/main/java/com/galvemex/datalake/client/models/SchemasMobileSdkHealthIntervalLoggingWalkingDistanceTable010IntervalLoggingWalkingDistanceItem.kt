/*
 * Serializable record that pairs an interval-logging sequence number with its nested
 * walking-distance object under the capitalized @SerialName keys; neither property has a default,
 * so decoding needs both keys.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasMobileSdkHealthIntervalLoggingWalkingDistanceTable010IntervalLoggingWalkingDistanceItem(
    @SerialName("IntervalLoggingSequenceNumber")
    val intervalLoggingSequenceNumber: Int,
    @SerialName("IntervalLoggingWalkingDistance")
    val intervalLoggingWalkingDistance: SchemasMobileSdkHealthIntervalLoggingWalkingDistanceTable010IntervalLoggingWalkingDistanceItemIntervalLoggingWalkingDistance,
)

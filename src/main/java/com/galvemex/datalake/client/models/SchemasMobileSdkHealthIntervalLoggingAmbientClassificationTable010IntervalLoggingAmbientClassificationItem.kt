/*
 * Holds one interval-logging entry as a kotlinx-serializable record, pairing a sequence number
 * with its ambient classification under the JSON keys given in @SerialName.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails if either key is missing.
 */
@Serializable
data class SchemasMobileSdkHealthIntervalLoggingAmbientClassificationTable010IntervalLoggingAmbientClassificationItem(
    @SerialName("IntervalLoggingSequenceNumber") val intervalLoggingSequenceNumber: Int,
    @SerialName("IntervalLoggingAmbientClassification") val intervalLoggingAmbientClassification: SchemasMobileSdkHealthIntervalLoggingAmbientClassificationTable010IntervalLoggingAmbientClassificationItemIntervalLoggingAmbientClassification
)

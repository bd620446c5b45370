package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @param heartRateSequenceNumber Sequence number of the heart rate measurements.
 * @param heartRateMeasurements The heart rate measurements.
 */
@Serializable
data class SchemasMobileSdkHealthHeartRateMeasurementsTable010HeartRateMeasurementsItem(
    @SerialName(value = "HeartRateSequenceNumber") val heartRateSequenceNumber: Int,
    @SerialName(value = "HeartRateMeasurements") val heartRateMeasurements: SchemasMobileSdkHealthHeartRateMeasurementsTable010HeartRateMeasurementsItemHeartRateMeasurements
)

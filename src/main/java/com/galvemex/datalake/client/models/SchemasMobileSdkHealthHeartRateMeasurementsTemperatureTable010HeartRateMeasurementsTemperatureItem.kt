/*
 * Models one heart-rate measurement item: an integer sequence number paired with its nested
 * temperature record, serialized under capitalized keys.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails if either key is missing.
 */
@Serializable
data class SchemasMobileSdkHealthHeartRateMeasurementsTemperatureTable010HeartRateMeasurementsTemperatureItem(

    @SerialName("HeartRateSequenceNumber")
    val heartRateSequenceNumber: Int,

    @SerialName("HeartRateMeasurementsTemperature")
    val heartRateMeasurementsTemperature: SchemasMobileSdkHealthHeartRateMeasurementsTemperatureTable010HeartRateMeasurementsTemperatureItemHeartRateMeasurementsTemperature

)

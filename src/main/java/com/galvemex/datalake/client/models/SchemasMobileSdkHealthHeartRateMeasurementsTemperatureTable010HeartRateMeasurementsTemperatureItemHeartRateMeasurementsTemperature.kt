/*
 * Holds the two integer temperature readings nested in each heart-rate measurement item.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both keys are required, so decoding fails if either is absent.
 */
@Serializable
data class SchemasMobileSdkHealthHeartRateMeasurementsTemperatureTable010HeartRateMeasurementsTemperatureItemHeartRateMeasurementsTemperature(

    @SerialName("TemperatureBte")
    val temperatureBte: Int,

    @SerialName("TemperatureIte")
    val temperatureIte: Int

)

/*
 * Maps each capitalised JSON key to a nullable result property with kotlinx.serialization, so a
 * payload may omit any of them.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsHSMeasurementsValidation010Measurement(
    @SerialName("Hz500") val hz500: ComponentsHSMeasurementsValidation010MeasurementResult? = null,
    @SerialName("Hz1000") val hz1000: ComponentsHSMeasurementsValidation010MeasurementResult? = null,
    @SerialName("Hz2000") val hz2000: ComponentsHSMeasurementsValidation010MeasurementResult? = null,
    @SerialName("Hz4000") val hz4000: ComponentsHSMeasurementsValidation010MeasurementResult? = null,
    @SerialName("Hz6000") val hz6000: ComponentsHSMeasurementsValidation010MeasurementResult? = null,
    @SerialName("Hz8000") val hz8000: ComponentsHSMeasurementsValidation010MeasurementResult? = null,
    @SerialName("Low") val low: ComponentsHSMeasurementsValidation010MeasurementResult? = null,
    @SerialName("Options") val options: List<@Contextual ComponentsHSMeasurementsValidation010OptionsMeasurementStatus>? = null
)

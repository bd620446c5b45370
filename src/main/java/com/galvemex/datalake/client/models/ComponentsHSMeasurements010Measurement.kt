/*
 * Holds one set of results keyed by frequency, with each JSON key such as "Hz1000" mapped to a
 * nullable result, plus a "Low" result and a list of option statuses.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsHSMeasurements010Measurement(
    @SerialName("Hz500")
    val hz500: ComponentsHSMeasurements010MeasurementResult? = null,
    @SerialName("Hz1000")
    val hz1000: ComponentsHSMeasurements010MeasurementResult? = null,
    @SerialName("Hz2000")
    val hz2000: ComponentsHSMeasurements010MeasurementResult? = null,
    @SerialName("Hz4000")
    val hz4000: ComponentsHSMeasurements010MeasurementResult? = null,
    @SerialName("Hz6000")
    val hz6000: ComponentsHSMeasurements010MeasurementResult? = null,
    @SerialName("Hz8000")
    val hz8000: ComponentsHSMeasurements010MeasurementResult? = null,
    @SerialName("Low")
    val low: ComponentsHSMeasurements010MeasurementResult? = null,
    @SerialName("Options")
    val options: List<@Contextual ComponentsHSMeasurements010OptionsMeasurementStatus>? = null
)

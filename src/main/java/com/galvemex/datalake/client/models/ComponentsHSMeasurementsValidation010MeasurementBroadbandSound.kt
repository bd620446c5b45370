/*
 * Pairs a measurement result under the JSON key "Both" with a list of measurement-status options
 * under "Options" for kotlinx.serialization.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsHSMeasurementsValidation010MeasurementBroadbandSound(
    @SerialName("Both")
    val both: ComponentsHSMeasurementsValidation010MeasurementResult? = null,
    @SerialName("Options")
    val options: List<@Contextual ComponentsHSMeasurementsValidation010OptionsMeasurementStatus>? = null
)

/*
 * Serializable model of a JSON object with capitalized keys: Phones and System are required, while
 * the Both, Left, Right and BroadbandSound measurements may be absent and then default to null.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsHSMeasurementsValidation010(

    @SerialName("Phones")
    val phones: ComponentsHSMeasurementsValidation010Phones,

    @SerialName("System")
    val system: ComponentsHSMeasurementsValidation010DetectedSystem,

    @SerialName("Both")
    val both: ComponentsHSMeasurementsValidation010Measurement? = null,

    @SerialName("Left")
    val left: ComponentsHSMeasurementsValidation010Measurement? = null,

    @SerialName("Right")
    val right: ComponentsHSMeasurementsValidation010Measurement? = null,

    @SerialName("BroadbandSound")
    val broadbandSound: ComponentsHSMeasurementsValidation010MeasurementBroadbandSound? = null
)

/*
 * Maps a JSON object with Phones and System plus optional Both, Left and Right measurements onto
 * typed properties via kotlinx.serialization.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if Phones or System is missing, since neither has a default; absent measurement
 * keys become null.
 */
@Serializable
data class ComponentsHSMeasurements010(
    @SerialName("Phones")
    val phones: ComponentsHSMeasurements010Phones,
    @SerialName("System")
    val system: ComponentsHSMeasurements010DetectedSystem,
    @SerialName("Both")
    val both: ComponentsHSMeasurements010Measurement? = null,
    @SerialName("Left")
    val left: ComponentsHSMeasurements010Measurement? = null,
    @SerialName("Right")
    val right: ComponentsHSMeasurements010Measurement? = null
)

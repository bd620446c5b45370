/*
 * Holds one measurement result that kotlinx.serialization maps to the capitalized SerialName keys;
 * every property is nullable and defaults to null, so missing keys decode as null.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Contextual fields need serializers supplied by the format's serializers module.
 */
@Serializable
data class ComponentsHSMeasurements010MeasurementResult(
    @SerialName("DbFullScale")
    val dbFullScale: Double? = null,
    @SerialName("MeasurementStatus")
    val measurementStatus: @Contextual ComponentsHSMeasurements010OptionsMeasurementStatus? = null,
    @SerialName("NoiseMasked")
    val noiseMasked: Boolean? = null,
    @SerialName("VolumeOperationsSequence")
    val volumeOperationsSequence: List<@Contextual ComponentsHSMeasurements010VolumeOperation>? = null,
    @SerialName("DurationInMilliseconds")
    val durationInMilliseconds: Int? = null,
)

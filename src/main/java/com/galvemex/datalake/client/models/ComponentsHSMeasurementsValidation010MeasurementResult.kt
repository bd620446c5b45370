/*
 * Maps one measurement result to and from JSON with kotlinx.serialization. Every field is nullable
 * and defaults to null, so absent keys decode. Status and volume-operation items are resolved
 * through contextual serializer lookup.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName binds each property to its capitalised JSON key, for example "DurationInMilliseconds"
 * to durationInMilliseconds.
 */
@Serializable
data class ComponentsHSMeasurementsValidation010MeasurementResult (

    @SerialName(value = "DbFullScale")
    val dbFullScale: Double? = null,

    @Contextual @SerialName(value = "MeasurementStatus")
    val measurementStatus: ComponentsHSMeasurementsValidation010OptionsMeasurementStatus? = null,

    @SerialName(value = "NoiseMasked")
    val noiseMasked: Boolean? = null,

    @SerialName(value = "VolumeOperationsSequence")
    val volumeOperationsSequence: List<@Contextual ComponentsHSMeasurementsValidation010VolumeOperation>? = null,

    @SerialName(value = "DurationInMilliseconds")
    val durationInMilliseconds: Int? = null

)

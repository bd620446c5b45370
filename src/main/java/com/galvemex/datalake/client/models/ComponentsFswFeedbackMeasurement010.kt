/*
 * Holds one feedback measurement as a serializable record whose JSON keys are the capitalized
 * names given by SerialName.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * MeasuredLevel is marked Contextual, so the Json instance needs a BigDecimal serializer
 * registered in its serializers module.
 */
@Serializable
data class ComponentsFswFeedbackMeasurement010 (

    @SerialName("Index")
    val index: Int,

    @SerialName("MeasuredLevel")
    @Contextual
    val measuredLevel: BigDecimal,

    @SerialName("MeasuredQualification")
    val measuredQualification: String,

)

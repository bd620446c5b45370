/*
 * Holds a decoded audiogram prediction result, pairing left and right audiogram values with a
 * posterior score, warning flags and their messages, a classification, social context and a
 * version string.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable

data class SchemasHSDPPrediction010AudiogramExtended (

    @SerialName("Left")
    val left: SchemasHSDPPrediction010AudiogramDbHl? = null,

    @SerialName("Right")
    val right: SchemasHSDPPrediction010AudiogramDbHl? = null,

    @SerialName("MaxPposterior")
    val maxPposterior: kotlin.Double? = null,

    @SerialName("LowMaxPposterior")
    val lowMaxPposterior: kotlin.Boolean? = null,

    @SerialName("LowMaxPposteriorMessage")
    val lowMaxPposteriorMessage: kotlin.String? = null,

    @SerialName("LargeMaxAsymmetry")
    val largeMaxAsymmetry: kotlin.Boolean? = null,

    @SerialName("LargeMaxAsymmetryMessage")
    val largeMaxAsymmetryMessage: kotlin.String? = null,

    @SerialName("Classification")
    val classification: SchemasHSDPPrediction010Classification? = null,

    @SerialName("SocialContext")
    val socialContext: SchemasHSDPPrediction010SocialContext? = null,

    @SerialName("ApmVersion")
    val apmVersion: kotlin.String? = null

)

/*
 * Models a record that kotlinx.serialization reads and writes under capitalized keys, pairing left
 * and right nested values with a number, flags, message strings, nested objects and a version
 * string.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input that lacks any key still decodes; whether those null
 * defaults are written back out depends on the Json instance's encodeDefaults setting.
 */
@Serializable
public data class ComponentsHSDPPrediction100AudiogramExtended(
    @SerialName("Left")
    val left: ComponentsHSDPPrediction100AudiogramDbHl? = null,

    @SerialName("Right")
    val right: ComponentsHSDPPrediction100AudiogramDbHl? = null,

    @SerialName("MaxPposterior")
    val maxPposterior: Double? = null,

    @SerialName("LowMaxPposterior")
    val lowMaxPposterior: Boolean? = null,

    @SerialName("LowMaxPposteriorMessage")
    val lowMaxPposteriorMessage: String? = null,

    @SerialName("LargeMaxAsymmetry")
    val largeMaxAsymmetry: Boolean? = null,

    @SerialName("LargeMaxAsymmetryMessage")
    val largeMaxAsymmetryMessage: String? = null,

    @SerialName("Classification")
    val classification: ComponentsHSDPPrediction100Classification? = null,

    @SerialName("SocialContext")
    val socialContext: ComponentsHSDPPrediction100SocialContext? = null,

    @SerialName("ApmVersion")
    val apmVersion: String? = null
)

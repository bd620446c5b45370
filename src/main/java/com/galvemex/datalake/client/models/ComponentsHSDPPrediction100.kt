/*
 * Pairs an audiogram prediction input with its extended output, serialized by
 * kotlinx.serialization as one object.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails when the "Input" or "Output" key is missing.
 */
@Serializable
data class ComponentsHSDPPrediction100(
    @SerialName(value = "Input")
    val input : ComponentsHSDPPrediction100AudiogramPredictionInput,
    @SerialName(value = "Output")
    val output : ComponentsHSDPPrediction100AudiogramExtended
)

/*
 * Holds a list of prediction records, serialized to and from JSON under one versioned key, and
 * left null when that key is absent.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UseCaseHsdpScenarioPrediction (
    @SerialName(value = "HSDP/Prediction/1.0.0")
    public val hsDPPrediction100: List<SchemasHSDPPrediction100>? = null
)

/*
 * Wraps one optional list of noise records under a versioned JSON key.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UseCaseHSScenarioNoiseEnvironment(

    @SerialName("HS/Noise/0.1.0") val hsNoise010: List<SchemasHSNoise010>? = null
)

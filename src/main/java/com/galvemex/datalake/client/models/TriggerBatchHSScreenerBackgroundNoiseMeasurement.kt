package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A batch containing data to be sent to the datalake.
 */

@Serializable
data class TriggerBatchHSScreenerBackgroundNoiseMeasurement (
    @SerialName(value = "HS/Noise/0.1.0")
    val hsNoise010: kotlin.collections.List<SchemasHSNoise010>? = null
) {

}

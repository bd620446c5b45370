package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A batch containing data to be sent to the datalake.
 */

@Serializable
data class TriggerBatchHsdpScreenerResultSubmission (
    @SerialName(value = "HSDP/Prediction/1.0.0")
    val hsDPPrediction100: kotlin.collections.List<SchemasHSDPPrediction100>? = null
) {

}

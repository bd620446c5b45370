/*
 * Holds a prediction body, a fixed schema identifier and an optional dispatcher, mapped to
 * capitalised JSON keys for kotlinx.serialization.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasHSDPPrediction100(
    @SerialName("Prediction")
    val prediction: ComponentsHSDPPrediction100,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null
){

    @Serializable
    enum class SchemaId(val value: String){
        /**
         * This is the only constant, so decoding fails for any schema id other than this exact
         * string.
         */
        @SerialName("HSDP/Prediction/1.0.0")
        HSDPSlashPredictionSlash1Period0Period0("HSDP/Prediction/1.0.0")

    }

}

/*
 * Holds one prediction record: an audiogram prediction input, its extended audiogram output, a
 * schema identifier and an optional dispatcher, each read from and written to a capitalized JSON
 * key.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasHSDPPrediction010 (

    @SerialName("Input")
    val input: com.galvemex.datalake.client.models.SchemasHSDPPrediction010AudiogramPredictionInput,

    @SerialName("Output")
    val output: com.galvemex.datalake.client.models.SchemasHSDPPrediction010AudiogramExtended,

    @SerialName("SchemaId")
    val schemaId: SchemaId,

    @SerialName("Dispatcher")
    val dispatcher: com.galvemex.datalake.client.models.ComponentsDispatcher010? = null

) {
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * As the only constant, it makes the exact string HSDP/Prediction/0.1.0 the sole SchemaId
         * value that decodes; any other string fails.
         */
        @SerialName("HSDP/Prediction/0.1.0") HSDPSlashPredictionSlash0Period1Period0("HSDP/Prediction/0.1.0");
    }
}

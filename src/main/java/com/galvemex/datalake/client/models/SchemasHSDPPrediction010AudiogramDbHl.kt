package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Predicted hearing levels of one ear, in dB HL, per audiometric frequency. A frequency that
 * was not predicted is absent and decodes as null.
 */
@Serializable
data class SchemasHSDPPrediction010AudiogramDbHl(
    @SerialName("Hz500")
    val hz500: Double? = null,
    @SerialName("Hz1000")
    val hz1000: Double? = null,
    @SerialName("Hz2000")
    val hz2000: Double? = null,
    @SerialName("Hz4000")
    val hz4000: Double? = null,
    @SerialName("Hz6000")
    val hz6000: Double? = null,
    @SerialName("Hz8000")
    val hz8000: Double? = null,
)

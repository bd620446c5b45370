package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * IntervalLoggingAmbientClassification Payload class
 */
@Serializable
data class SchemasMobileSdkHealthIntervalLoggingAmbientClassificationTable010IntervalLoggingAmbientClassificationItemIntervalLoggingAmbientClassification
(
    @SerialName("SpeechInQuiet")
    val speechInQuiet: Int,
    @SerialName("Quiet")
    val quiet: Int,
    @SerialName("SpeechInNoise")
    val speechInNoise: Int,
    @SerialName("Noise")
    val noise: Int,
    @SerialName("ReverberantSpeech")
    val reverberantSpeech: Int,
    @SerialName("InCar")
    val inCar: Int,
    @SerialName("Music")
    val music: Int,
    @SerialName("InputLevel")
    val inputLevel: Int
)

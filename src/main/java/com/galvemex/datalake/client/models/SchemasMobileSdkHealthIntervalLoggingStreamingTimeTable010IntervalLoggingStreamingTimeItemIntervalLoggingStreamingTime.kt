package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Streaming time per source within one logging interval. All seven counts are required.
 */
@Serializable
data class SchemasMobileSdkHealthIntervalLoggingStreamingTimeTable010IntervalLoggingStreamingTimeItemIntervalLoggingStreamingTime(
    @SerialName("MediaStreamer")
    val mediaStreamer: Int,
    @SerialName("BtA2DP")
    val btA2DP: Int,
    @SerialName("BtHfPPhone")
    val btHfPPhone: Int,
    @SerialName("BtHfPVoiceAssistance")
    val btHfPVoiceAssistance: Int,
    @SerialName("RogerSchool")
    val rogerSchool: Int,
    @SerialName("RogerAdult")
    val rogerAdult: Int,
    @SerialName("AirstreamMic")
    val airstreamMic: Int,
)

/*
 * Holds seven streaming-time counters, one per named source; data-class equality compares all of
 * them plus seqNo, which defaults to -1.
 */
package com.galvemex.health.model.device

data class HCIntervalLoggingStreamingTime(
    val mediaStreamer: Int,
    val btA2dp: Int,
    val btHfpPhone: Int,
    val btHfpVoiceAssistance: Int,
    val rogerSchool: Int,
    val rogerAdult: Int,
    val airstreamMic: Int,
    override val seqNo: Int = -1
): Sequential

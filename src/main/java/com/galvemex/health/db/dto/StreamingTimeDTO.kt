/*
 * Holds seven integer streaming-time figures as one immutable value with data-class equality and
 * copy.
 */
package com.galvemex.health.db.dto

data class StreamingTimeDTO(
    val mediaStreamer: Int,
    val btA2dp: Int,
    val btHfpPhone: Int,
    val btHfpVoiceAssistance: Int,
    val rogerSchool: Int,
    val rogerAdult: Int,
    val airstreamMic: Int
)

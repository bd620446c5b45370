package com.galvemex.mobilesdk.services.health

/**
 * Represents streaming time used as health type descriptor to
 * discern different values of streaming time map.
 *
 * @param mediaStreamer amount of time spent when streaming from a mobile phone with Media Streamer
 * @param btA2dp amount of time spent when streaming with Made For iPhone from Bluetooth
 * @param btHfpPhone amount of time spent when streaming with Made For iPhone from Bluetooth while in phone call
 * @param btHfpVoiceAssistance amount of time spent when streaming with Made For iPhone from Bluetooth while using voice assistance
 * @param rogerSchool amount of time in which a school Roger device contributes to the mix (speech segment time)
 * @param rogerAdult amount of time in which an adult Roger device contributes to the mix (speech segment time)
 * @param airstreamMic amount of time in which the remote microphone airstream contributes to the mix
 */
data class StreamingTime(
    val mediaStreamer: Int,
    val btA2dp: Int,
    val btHfpPhone: Int,
    val btHfpVoiceAssistance: Int,
    val rogerSchool: Int,
    val rogerAdult: Int,
    val airstreamMic: Int
) : HealthValue

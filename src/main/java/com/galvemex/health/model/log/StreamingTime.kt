/*
 * Holds streaming time split across seven sources and implements HealthValue arithmetic on it
 * field by field. The sum of all seven fields serves as its int and double value, and INITIAL is
 * the all-zero value to start adding from.
 */
package com.galvemex.health.model.log

import kotlin.math.roundToInt

data class
StreamingTime(
    val mediaStreamer: Int,
    val btA2dp: Int,
    val btHfpPhone: Int,
    val btHfpVoiceAssistance: Int,
    val rogerSchool: Int,
    val rogerAdult: Int,
    val airstreamMic: Int
) : HealthValue<StreamingTime> {

    override val intValue: Int
        get() = mediaStreamer + btA2dp + btHfpPhone + btHfpVoiceAssistance + rogerSchool + rogerAdult + airstreamMic

    override val doubleValue: Double
        get() = intValue.toDouble()

    // Tests the total, not each field, so (5, -5, 0, 0, 0, 0, 0), which minus can produce, counts
    // as zero.
    override val isZeroValue: Boolean
        get() = intValue == 0

    override operator fun plus(other: StreamingTime): StreamingTime {
        return StreamingTime(
            this.mediaStreamer + other.mediaStreamer,
            this.btA2dp + other.btA2dp,
            this.btHfpPhone + other.btHfpPhone,
            this.btHfpVoiceAssistance + other.btHfpVoiceAssistance,
            this.rogerSchool + other.rogerSchool,
            this.rogerAdult + other.rogerAdult,
            this.airstreamMic + other.airstreamMic
        )
    }

    // Subtracts field by field without clamping, so any field that is larger in other gives a
    // negative field in the result.
    override operator fun minus(other: StreamingTime): StreamingTime {
        return StreamingTime(
            this.mediaStreamer - other.mediaStreamer,
            this.btA2dp - other.btA2dp,
            this.btHfpPhone - other.btHfpPhone,
            this.btHfpVoiceAssistance - other.btHfpVoiceAssistance,
            this.rogerSchool - other.rogerSchool,
            this.rogerAdult - other.rogerAdult,
            this.airstreamMic - other.airstreamMic
        )
    }

    // Rounds each field separately, with ties going up: seven fields of 3 times 0.5 become 2 each,
    // total 14, rather than 21 times 0.5 = 10.5 rounded to 11.
    override fun multiply(multiplyValue: Double): StreamingTime {
        return StreamingTime(
            (mediaStreamer * multiplyValue).roundToInt(),
            (btA2dp * multiplyValue).roundToInt(),
            (btHfpPhone * multiplyValue).roundToInt(),
            (btHfpVoiceAssistance * multiplyValue).roundToInt(),
            (rogerSchool * multiplyValue).roundToInt(),
            (rogerAdult * multiplyValue).roundToInt(),
            (airstreamMic * multiplyValue).roundToInt()
        )
    }

    companion object {
        val INITIAL = StreamingTime(0, 0, 0, 0, 0, 0, 0)
    }
}

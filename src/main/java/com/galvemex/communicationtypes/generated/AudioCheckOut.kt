/*
 * Maps numeric codes to audio check-out points. Each constant serializes as its decimal code, and
 * the companion turns raw Short codes back into constants.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AudioCheckOut(val value: Short) {
    @SerialName("0") ZERO(0),
    @SerialName("1") FRONT_MIC_IN(1),
    @SerialName("2") BACK_MIC_IN(2),
    @SerialName("3") EXT_MIC_IN(3),
    @SerialName("4") AB_AMB_MIX(4),
    @SerialName("5") DAC_MONITOR_IN(5),
    @SerialName("6") WIRELESS_IN(6),
    @SerialName("7") SO_GEN(7),
    @SerialName("8") RECEIVER_OUT(8),
    @SerialName("9") OVPU(9),
    @SerialName("10") WIRELESS_OUT(10),
    @SerialName("11") FRAME_CTXT_SIGNALS(11);

    companion object {
        /**
         * Scans all constants in order; an unknown code such as 12 makes first throw
         * NoSuchElementException.
         */
        fun createFromValue(value: Short) = AudioCheckOut.values().first { it.value == value }
        /**
         * Converts each element in turn, so one unknown code fails the whole array.
         */
        fun createFromValues(values: Array<Short>) = values.map { createFromValue(it) }.toTypedArray()
    }
}

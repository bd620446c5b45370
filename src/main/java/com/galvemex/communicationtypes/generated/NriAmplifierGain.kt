/*
 * Lists eight amplifier gain settings under the contiguous codes 0 to 7, serialized as the code
 * string. The code is not the gain factor: GAIN_100X is stored as 5.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class NriAmplifierGain(val value: Short) {
    @SerialName("0")
    GAIN_1X(0),
    @SerialName("1")
    GAIN_3X(1),
    @SerialName("2")
    GAIN_6X(2),
    @SerialName("3")
    GAIN_18X(3),
    @SerialName("4")
    GAIN_33X(4),
    @SerialName("5")
    GAIN_100X(5),
    @SerialName("6")
    GAIN_300X(6),
    @SerialName("7")
    GAIN_1000X(7);

    companion object {
        /**
         * Any code outside 0 to 7 makes first throw NoSuchElementException.
         */
        fun createFromValue(value: Short): NriAmplifierGain {
            return NriAmplifierGain.values().first { it.value.equals(value) }
        }
        /**
         * Maps each element in order, so one bad code fails the whole array.
         */
        fun createFromValues(values: Array<Short>): Array<NriAmplifierGain> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}

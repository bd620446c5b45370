/*
 * Lists the activation flag values, including combined ones such as 5 (1 + 4) and 7 (1 + 2 + 4);
 * each is serialized by its numeric string name, and the companion maps raw shorts back to
 * constants.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ActivateFlags2(val value: Short) {
    @SerialName("1")
    PLAY_USER_SEL_BEEP(1),
    @SerialName("2")
    MUTE_HI(2),
    @SerialName("4")
    DO_FAST_TRANSITION(4),
    @SerialName("5")
    PLAY_USER_SEL_BEEP_AND_DO_FAST_TRANSITION(5),
    @SerialName("6")
    MUTE_HI_AND_DO_FAST_TRANSITION(6),
    @SerialName("7")
    PLAY_USER_SEL_BEEP_AND_MUTE_HI_AND_DO_FAST_TRANSITION(7),
    @SerialName("8")
    HABS_RESET(8),
    @SerialName("16")
    NON_INTERRUPTIBLE(16),
    @SerialName("32")
    USER_INITIATED(32),
    @SerialName("0")
    NO_FLAG_SET(0),
    ;
    companion object {
        /**
         * first throws NoSuchElementException when no constant matches, for example 3 (1 + 2) or 9
         * (1 + 8), since those combinations have no constant.
         */
        fun createFromValue(value: Short) : ActivateFlags2 =
            ActivateFlags2.values().first { it.value == value }

        fun createFromValues(values: Array<Short>) : Array<ActivateFlags2> =
            values.map { createFromValue(it) }.toTypedArray()
    }
}

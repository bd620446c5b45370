package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
/**
 * Which nonacoustic input source is used for the specific output audiopath, or none for dead
 */
enum class AudiopathNonacoustic(val value: Short) {
    /**
     * The codes here overlap the linkout codes with other meanings, e.g. 0 is TCOIL here but OMNI
     * there.
     */
    @SerialName("0") TCOIL(0), // 0
    @SerialName("1") AUDIOIN(1), // 1
    @SerialName("2") CONTRA_OMNIENV(2), // 2
    @SerialName("3") CONTRA_ACOUSTICPHONE(3), // 0x3
    @SerialName("4") CONTRA_OMNIENVSIDE(4), // 0x4
    @SerialName("5") CONTRA_DIRTD(5), // 0x5
    @SerialName("6") CONTRA_TCOIL(6), // 0x6
    @SerialName("7") CROS_OMNIENV(7), // 0x7
    @SerialName("8") CROS_DIRTD(8), // 0x8
    @SerialName("9") ACCESSORY(9), // 0x9
    /**
     * 255 is the single byte 0xFF; it is stored as Short because Kotlin Byte is signed.
     */
    @SerialName("255") NONE(255); // 0xFF

    companion object {
        fun createFromValue(value: Short): AudiopathNonacoustic {
            return AudiopathNonacoustic.values().first { it.value == value }
        }

        /**
         * One unknown code throws and fails the whole array.
         */
        fun createFromValues(values: Array<Short>): Array<AudiopathNonacoustic> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}

/*
 * Maps numeric link-out codes to named constants and back, turning single codes or whole arrays
 * into enum values.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialization writes each constant as its numeric string, such as "255" for NONE, rather than
 * its name.
 */
@Serializable
/**
 * Which linkout is used for the specific output audiopath, or none for dead
 */
enum class AudiopathLinkoutput(val value: Short) {
    @SerialName("0") OMNI(0), // 0
    @SerialName("1") DIRTD(1), // 1
    @SerialName("2") CROS_DIRTD(2), // 2
    @SerialName("3") TCOIL(3), // 3
    @SerialName("4") OMNIBACK(4), // 4
    @SerialName("5") OMNI3RD(5), // 5
    @SerialName("255") NONE(255); // 0xFF

    companion object {
        fun createFromValue(value: Short): AudiopathLinkoutput {
            // Codes with no matching constant, such as 6, make first throw NoSuchElementException.
            return AudiopathLinkoutput.values().first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<AudiopathLinkoutput> {
            // One unknown code makes the whole conversion throw, while an empty array yields an
            // empty array.
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}

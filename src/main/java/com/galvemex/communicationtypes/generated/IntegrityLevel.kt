/*
 * Pairs each integrity level with a numeric code, where the codes are not contiguous, and looks
 * levels up from those codes.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serial names are the numeric values of the levels
@Serializable
enum class IntegrityLevel(val value: Short) {
    @SerialName("0")
    NOTHING_CRITICAL(0),
    @SerialName("3")
    NON_PERSISTENT_DENIAL_OF_SERVICE(3),
    @SerialName("6")
    PERSISTENT_DENIAL_OF_SERVICE(6),
    @SerialName("8")
    CORRUPTION_OF_CAM_PARAMETERS(8),
    @SerialName("9")
    BREACH_OF_MEDICAL_SAFETY(9),
    @SerialName("12")
    SUBVERSION_OF_SECURITY_MECHANISMS(12);

    companion object {
        fun createFromValue(value: Short): IntegrityLevel {
            // This is a linear search. An unlisted code such as 4 makes first throw
            // NoSuchElementException.
            return values().first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<IntegrityLevel> {
            // Keeps the input order. One unknown code fails the whole call instead of being
            // skipped.
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }

}

/*
 * Maps chip identifiers to numeric values, uses each number as the constant's serialized name, and
 * converts numbers back into constants.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Chip identifier.
 */
@Serializable
public enum class ChipId(public val value: Short) {
    @SerialName("0")
    CORTI(0),
    @SerialName("1")
    SHANNON(1),
    @SerialName("2")
    SPD5(2),
    @SerialName("3")
    DSP(3),
    @SerialName("4")
    MINSKY(4),
    @SerialName("255")
    NONE(255);

    public companion object {
        /**
         * Scans all constants; first throws NoSuchElementException for an unmatched value such as
         * 5.
         */
        public fun createFromValue(value: Short): ChipId =
            ChipId.values().first { it.value == value }

        /**
         * One unmatched value makes the whole conversion throw.
         */
        public fun createFromValues(values: Array<Short>): Array<ChipId> =
            values.map { value -> ChipId.createFromValue(value) }.toTypedArray()
    }
}

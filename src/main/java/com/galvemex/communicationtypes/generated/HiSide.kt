package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The hearing instrument side.
 */
@Serializable
enum class HiSide (val value: Short) {
    /**
     * Unspecified hearing instrument side.
     */
    @SerialName("0")
    UNSPEC(0),
    /** Hearing instrument on the left-hand side. */
    @SerialName("1")
    LEFT(1),
    /** Hearing instrument on the right-hand side. */
    @SerialName("2")
    RIGHT(2);

    companion object {
        /**
         * first throws NoSuchElementException when no entry carries the given value, e.g. 3.
         */
        fun createFromValue(value: Short):HiSide = HiSide.values().first { it.value == value }
        /**
         * A single unknown value makes the whole conversion fail; no partial array is returned.
         */
        fun createFromValues(values: Array<Short>):Array<HiSide> =values.map{ createFromValue(it) }.toTypedArray()
    }
}

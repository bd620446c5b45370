/*
 * Maps the one-number validity flag of a device table entry to an enum: the device's Short value
 * picks the constant, while the JSON form uses the texts "0" and "1".
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Marks an entry of a device table as valid or invalid.
 */
@Serializable
enum class Validity(val value: Short) {
    /**
     * JSON carries the serial name rather than the constant name, so INVALID is written as "0".
     */
    @SerialName("0")
    INVALID(0),
    @SerialName("1")
    VALID(1);

    companion object {
        /**
         * Throws NoSuchElementException when no constant has this value.
         */
        fun createFromValue(value: Short): Validity = values().first { it.value == value }

        /**
         * One unknown value fails the whole array.
         */
        fun createFromValues(values: Array<Short>): Array<Validity> = values.map { createFromValue(it) }.toTypedArray()
    }
}

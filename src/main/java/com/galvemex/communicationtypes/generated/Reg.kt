/*
 * Maps short numeric codes to enum entries, with lookups from one value or from an array of
 * values.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Reg(val value: Short) {
    @SerialName("0")
    PSAT(0);

    companion object {
        /**
         * Throws NoSuchElementException when no entry matches, so 0 gives PSAT and any other value
         * throws.
         */
        fun createFromValue(value: Short): Reg = Reg.values()
            .first { it.value == value }

        fun createFromValues(values: Array<Short>): Array<Reg> = values.map { createFromValue(it) }
            .toTypedArray()
    }

}

/*
 * Maps the raw short codes 0, 1 and 2 to tap sensitivity levels, which are used both for byte
 * decoding and as JSON serial names.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TapSensitivity(val value: Short) {
    @SerialName("0")
    LOW(0),

    @SerialName("1")
    MID(1),

    @SerialName("2")
    HIGH(2);

    companion object {
        fun createFromValue(value: Short): TapSensitivity {
            // first throws NoSuchElementException when no constant carries this value.
            return TapSensitivity.values().first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<TapSensitivity> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}

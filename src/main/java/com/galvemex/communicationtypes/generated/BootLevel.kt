/*
 * Boot levels with short codes 1 to 3, serialized as the code's text; the companion maps raw codes
 * back to constants.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BootLevel(val value: Short) {
    @SerialName("1")
    LOW(1),
    @SerialName("2")
    CONNECTIVITY(2),
    @SerialName("3")
    FULL(3);

    companion object {
        /**
         * Linear scan by code; first throws NoSuchElementException when nothing matches, such as
         * 0.
         */
        fun createFromValue(value: Short): BootLevel {
            return BootLevel.values().first { it.value == value }
        }
    
        fun createFromValues(values: Array<Short>): Array<BootLevel> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}

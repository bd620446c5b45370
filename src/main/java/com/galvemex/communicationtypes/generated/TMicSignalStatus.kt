/*
 * Maps raw Short status codes 0 to 2 onto microphone signal states, singly or for whole arrays.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.Serializable

@Serializable
enum class TMicSignalStatus(val value: Short) {
    UNKNOWN(0x00),
    UNAVAILABLE(0x01),
    AVAILABLE(0x02);

    companion object {
        fun createFromValue(value: Short): TMicSignalStatus {
            // first throws NoSuchElementException when no constant matches, e.g. value 3.
            val result = values().first { it.value == value }
            return result
        }

        fun createFromValues(values: Array<Short>): Array<TMicSignalStatus> {
            return values.map { value -> createFromValue(value) }.toTypedArray()
        }
    }
}

/*
 * Maps raw short codes to test states, whose serialized names are the numeric codes.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TestState(val value: Short) {
    @SerialName("0")
    NONE(0),
    @SerialName("1")
    CURRENT_MIN(1);

    companion object {
        fun createFromValue(value: Short): TestState {
            // Throws NoSuchElementException if no constant has this value; createFromValues stops
            // at the first such value.
            return values().first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<TestState> {
            return values.map(::createFromValue).toTypedArray()
        }
    }
}

/*
 * Maps a two-valued flag to its wire number, 1 or 0, and serializes each constant under that
 * number's text as its name.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Bool(val value: Short) {
    @SerialName("1")
    TRUE(1),

    @SerialName("0")
    FALSE(0);

    companion object {
        fun createFromValue(value: Short): Bool {
            // Throws NoSuchElementException for any value other than 1 or 0.
            return Bool.values().first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<Bool> {
            return values.map { value -> createFromValue(value) }.toTypedArray()
        }
    }
}

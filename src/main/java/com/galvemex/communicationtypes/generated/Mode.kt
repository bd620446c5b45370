/*
 * Maps the Short codes 0 to 2 to access modes. @SerialName makes kotlinx serialization use each
 * numeric code string as the entry's name.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Generated class for enum Mode
 */
@Serializable
enum class Mode(val value: Short) {
    @SerialName("0")
    WRITE_ONLY(0.toShort()),
    @SerialName("1")
    READ_ONLY(1.toShort()),
    @SerialName("2")
    READ_WRITE(2.toShort());

    companion object {
        fun createFromValue(value: Short): Mode {
            // first throws NoSuchElementException when no entry matches, for example a value of 3.
            return values().first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<Mode> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}

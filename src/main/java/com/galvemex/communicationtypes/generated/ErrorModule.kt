/*
 * Maps module numbers 0 to 4, carried as Short, to named constants that serialize as their decimal
 * SerialName.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ErrorModule(public val value: Short) {
    @SerialName("0")
    NONE(0x0000u.toShort()),

    @SerialName("1")
    LLC(0x0001u.toShort()),

    @SerialName("2")
    HP(0x0002u.toShort()),

    @SerialName("3")
    CMDHP(0x0003u.toShort()),

    @SerialName("4")
    SURVEILLANCE(0x0004u.toShort());

    public companion object {
        /**
         * Uses the same linear scan as ErrorCode, so any value outside 0 to 4 makes first throw
         * NoSuchElementException.
         */
        public fun createFromValue(value: Short): ErrorModule = values().first { it.value == value	}

        public fun createFromValues(values: Array<Short>): Array<ErrorModule> =
            values.map { createFromValue(it) }.toTypedArray()
    }
}

/*
 * Maps the wire codes 0 and 1 to access states and back, with serial names matching those codes.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AtomicAccessState(val value: Short) {

    @SerialName("0")
    IDLE(
        value = 0x00
    ),

    @SerialName("1")
    ACTIVE(
        value = 0x01
    );

    companion object {
        /**
         * An unmatched code throws NoSuchElementException.
         */
        fun createFromValue(value: Short) = values().first { it.value == value }
        fun createFromValues(values: Array<Short>) = values.map { createFromValue(it) }
            .toTypedArray()
    }
}

/*
 * Four destinations, each with a Short code whose decimal string is also its serialized name, plus
 * lookups from codes back to constants.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Destination(val value: Short) {
    @SerialName("0")
    UNSPEC(0),
    @SerialName("1")
    LEFT(1),
    @SerialName("2")
    RIGHT(2),
    @SerialName("3")
    BOTH(3);

    companion object {
        fun createFromValue(value: Short): Destination {
            // Throws NoSuchElementException for a code no constant has, e.g. 4.
            return values().first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<Destination> {
            // Keeps input order; one unknown code fails the whole array.
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}

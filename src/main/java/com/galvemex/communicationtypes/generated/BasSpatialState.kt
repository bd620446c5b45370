/*
 * Lists the spatial states, each tied to a Short code that is also its JSON name via SerialName,
 * and converts codes back to entries one at a time or in arrays.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class BasSpatialState(
    public val value: Short
) {
    @SerialName("0")
    FRONT(0),
    @SerialName("3")
    RIGHT(3),
    @SerialName("4")
    LEFT(4),
    @SerialName("7")
    BACK(7),
    @SerialName("8")
    NOTARGET(8),
    @SerialName("9")
    DISENGAGED(9);

    public companion object {
        /**
         * Scans every entry in turn; a code with no entry, such as 5, makes first throw
         * NoSuchElementException.
         */
        public fun createFromValue(value: Short): BasSpatialState = values().first { it.value == value }

        public fun createFromValues(values: Array<Short>): Array<BasSpatialState> = values.map(::createFromValue).toTypedArray()
    }
}

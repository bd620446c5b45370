/*
 * Gives each page-size constant a Short code, and the @SerialName tags make kotlinx.serialization
 * write that code, as a string, in place of the constant name.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class NvmPage(
    public val value: Short
) {
    @SerialName("0")
    SIZE128(0),
    @SerialName("1")
    SIZE256(1),
    @SerialName("2")
    SIZE512(2),
    @SerialName("3")
    SIZE1024(3);

    public companion object {
        public fun createFromValue(value: Short): NvmPage {
            // first throws NoSuchElementException when no entry has the code, so a value of 4
            // fails rather than giving null.
            return values().first { it.value == value }
        }

        public fun createFromValues(values: Array<Short>): Array<NvmPage> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}

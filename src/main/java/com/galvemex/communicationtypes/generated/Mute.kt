/*
 * Ties each mute mode to a fixed Short code, which is both its serialized name and the key for
 * looking it up from raw values.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class Mute(public val value: Short) {
    @SerialName("0")
    ON(0),
    @SerialName("1")
    OFF(1),
    @SerialName("2")
    KEEP(2),
    @SerialName("3")
    CROS_ON(3),
    @SerialName("4")
    CROS_OFF(4);

    public companion object {
        /**
         * Searches the entries one by one; a code with no entry, such as 5, makes first throw
         * NoSuchElementException.
         */
        public fun createFromValue(value: Short): Mute = values().first { it.value == value }

        public fun createFromValues(values: Array<Short>): Array<Mute> = values.map {
                createFromValue(
                    it
                )
            }.toTypedArray()

    }
}

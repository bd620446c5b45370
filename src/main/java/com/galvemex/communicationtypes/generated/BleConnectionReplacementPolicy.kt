/*
 * Defines the BLE connection replacement policies, each carrying a short code, with lookups from
 * those codes.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class BleConnectionReplacementPolicy(public val value: Short) {
    /**
     * SerialName makes the serialized form the code as text, such as "0", rather than the constant
     * name.
     */
    @SerialName("0")
    DEFAULT(0),
    @SerialName("1")
    STICKY(1),
    @SerialName("2")
    EXCLUSIVE(2);

    public companion object {
        /**
         * Scans the constants in order; first throws NoSuchElementException for a code outside 0
         * to 2, such as 3.
         */
        public fun createFromValue(value: Short): BleConnectionReplacementPolicy =
            BleConnectionReplacementPolicy.values().first { it.value == value }

        public fun createFromValues(values: Array<Short>): Array<BleConnectionReplacementPolicy> =
            values.map {
                createFromValue(it)
            }.toTypedArray()
    }
}

/*
 * Lists the BLE identity address types, public and random, each carrying a short code and
 * serialized as that code in text.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Type of the identity address of the BLE device. */
@Serializable
public enum class BleIdentityAddressType(public val value: Short) {
    @SerialName("0")
    PUBLIC(0),
    @SerialName("1")
    RANDOM(1);

    public companion object {
        /**
         * Throws NoSuchElementException for any code other than 0 or 1. createFromValues maps
         * every element through this, so one bad code fails the whole array.
         */
        public fun createFromValue(value: Short): BleIdentityAddressType =
            BleIdentityAddressType.values().first { it.value == value }

        public fun createFromValues(values: Array<Short>): Array<BleIdentityAddressType> =
            values.map {
                createFromValue(it)
            }.toTypedArray()
    }
}

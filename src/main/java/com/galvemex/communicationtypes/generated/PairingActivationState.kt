/*
 * A two-state pairing flag whose numeric code is its short value, and which kotlinx serializes as
 * that code written as text.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class PairingActivationState(public val `value`: Short) {
    @SerialName("0")
    INACTIVE(value = 0),

    @SerialName("1")
    ACTIVE(value = 1),
    ;

    public companion object {
        /**
         * Searches the constants in order; an unknown code such as 2 makes first throw
         * NoSuchElementException.
         */
        public fun createFromValue(`value`: Short): PairingActivationState = PairingActivationState.values().first { it.value == value }

        public fun createFromValues(`values`: Array<Short>): Array<PairingActivationState> = values.map { createFromValue(it) }.toTypedArray()
    }
}

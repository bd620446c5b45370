/*
 * Lists the implant lock states, each tied to a numeric code from 1 to 8 that also serves as its
 * serialized name.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An enumeration defining the possible Implant lock states
 */
@Serializable
public enum class ImplantLockState(public val `value`: Short) {
    @SerialName("1")
    UNLOCKED(value = 0x01),
    @SerialName("2")
    LOCKED(value = 0x02),
    @SerialName("3")
    LOCKED_AND_STIMULATING(value = 0x03),
    @SerialName("4")
    LOCKED_WRONG_IMPLANT(value = 0x04),
    @SerialName("5")
    LOCKED_SAFETY_FAILURE_CHARGE_DENSITY(value = 0x05),
    @SerialName("6")
    LOCKED_SAFETY_FAILURE_CHARGE_BALANCE(value = 0x06),
    @SerialName("7")
    HALTED_AND_LOCKED(value = 0x07),
    @SerialName("8")
    HALTED_AND_UNLOCKED(value = 0x08),
    ;

    public companion object {
        /**
         * Returns the first constant whose code equals value, so 0x02 gives LOCKED; a code with no
         * match makes first throw NoSuchElementException.
         */
        public fun createFromValue(value: Short): ImplantLockState =
                values().first { it.value == value }

        /**
         * A single unknown code among the values fails the whole call.
         */
        public fun createFromValues(values: Array<Short>): Array<ImplantLockState> =
                values.map { createFromValue(it) }.toTypedArray()
    }
}

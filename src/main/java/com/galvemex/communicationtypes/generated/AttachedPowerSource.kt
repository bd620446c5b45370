package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The content of this file has been automatically generated based on the device protocol definition.
// Do not alter this file manually.

@Serializable
public enum class AttachedPowerSource(
    public val value: Short
) {
    /** Indicates that the attached power source is rechargeable. */
    @SerialName("0")
    RECHARGEABLE(0),

    /** Indicates that the attached power source is non rechargeable. */
    @SerialName("1")
    NON_RECHARGEABLE(1),

    /** Indicates that the power source is provided by the fitting device. */
    @SerialName("2")
    FITTING_DEVICE(2);

    public companion object {
        /**
         * Throws NoSuchElementException when no entry matches, for example value 3.
         */
        public fun createFromValue(value: Short): AttachedPowerSource = values().first { it.value == value }

        /**
         * Order is kept; one unknown value makes the whole conversion throw.
         */
        public fun createFromValues(values: Array<Short>): Array<AttachedPowerSource> =
            values.map { createFromValue(it) }.toTypedArray()
    }
}

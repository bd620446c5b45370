/*
 * Wraps a raw Short steering-override value in a BitSet, with named constants and factory helpers
 * that turn decoded raw values, singly or in arrays, into instances.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.internal.BitSet

@kotlinx.serialization.Serializable(with = SteeringOverrideSerializer::class)
data class SteeringOverride(
    val value: Short
) : BitSet() {

    companion object {
        val NONE: SteeringOverride = SteeringOverride(0x0)

        val COMFORT_BOOST: SteeringOverride = SteeringOverride(0x1)

        val CLARITY_BOOST: SteeringOverride = SteeringOverride(0x2)

        fun createFromValue(value: Short): SteeringOverride {
            return SteeringOverride(value)
        }

        fun createFromValues(values: Array<Short>): Array<SteeringOverride> {
            // Keeps the input order; an empty array gives an empty array.
            return values.map(Companion::createFromValue).toTypedArray()
        }

    }

    // Mirror the raw value into the bit set
    init {
        set(value)
    }

}

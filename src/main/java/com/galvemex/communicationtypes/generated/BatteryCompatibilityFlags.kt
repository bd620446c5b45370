/*
 * Holds a 16-bit battery compatibility mask and loads it into the inherited BitSet when each
 * instance is built. Named constants and factories for single values or arrays are provided, and
 * kotlinx encoding goes through BatteryCompatibilityFlagsSerializer.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.internal.BitSet
import kotlinx.serialization.Serializable

@Serializable(with = BatteryCompatibilityFlagsSerializer::class)
data class BatteryCompatibilityFlags public constructor(
    val value: Short,
) : BitSet() {
    /**
     * This runs for every construction, including copy() and the factories, so the BitSet state
     * always matches value.
     */
    init {
        set(value)
    }

    public companion object {
        public val NO_FLAG_SET = BatteryCompatibilityFlags(0.toShort())

        /**
         * The constants use the values 1 and 2, which set different bits of value.
         */
        public val DUAL_ZINC_AIR = BatteryCompatibilityFlags(1.toShort())

        public val LITHIUM_ION = BatteryCompatibilityFlags(2.toShort())


        fun createFromValue(value: Short) = BatteryCompatibilityFlags(value)
        /**
         * Input order is kept, and an empty array gives an empty array.
         */
        fun createFromValues(values: Array<Short>) = values.map(::createFromValue).toTypedArray()
    }
}

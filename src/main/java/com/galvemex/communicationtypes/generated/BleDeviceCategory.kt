/*
 * Represents a BLE device category as a short code that is passed to the inherited set method on
 * creation. It serializes through BleDeviceCategorySerializer. Equality and hashCode depend only
 * on value, the sole constructor property.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.internal.BitSet
import kotlinx.serialization.Serializable

/** Category that a BLE-Device can be advertised in. */
@Serializable(with = BleDeviceCategorySerializer::class)
public data class BleDeviceCategory(public val value: Short) : BitSet() {
    /**
     * Runs for every instance, including both companion constants, so each category calls set with
     * its own code.
     */
    init {
        this.set(value)
    }

    public companion object {
        /** Uncategorized device */
        public val UNCATEGORIZED: BleDeviceCategory =
            BleDeviceCategory(0)
        /** Fitting station */
        public val FITTING_STATION: BleDeviceCategory =
            BleDeviceCategory(1)

        /**
         * Accepts any short, so an unknown code such as 7 yields a category instead of failing.
         */
        public fun createFromValue(value: Short): BleDeviceCategory = BleDeviceCategory(value)

        public fun createFromValues(values: Array<Short>): Array<BleDeviceCategory> =
            values.map {
                createFromValue(it)
            }.toTypedArray()
    }
}

/*
 * Maps each adjustment control to its Short wire value, and serializes each constant by that
 * number as its serial name. The companion turns raw values back into constants, one at a time or
 * a whole array.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An adjustment control: a group of one or several hearing device attributes the end user adjusts, used for supported adjustments and for their availability in UI sets.
 */
@Serializable
enum class EndUserAdjustmentControl(val value: Short) {
    /**
     * Serial names match the numeric values, so VOLUME is written as "1", not as its constant
     * name.
     */
    @SerialName("0")
    NONE(0),
    @SerialName("1")
    VOLUME(1),
    @SerialName("2")
    TINNITUS(2),
    @SerialName("3")
    AMBIENT_BALANCE(3),
    @SerialName("4")
    CROS_BALANCE(4),
    @SerialName("5")
    PROGRESSIVE_LEVEL(5);

    companion object {
        /**
         * Throws NoSuchElementException when no constant has this value.
         */
        fun createFromValue(value: Short): EndUserAdjustmentControl = values().first { it.value == value }

        /**
         * One unknown value fails the whole array.
         */
        fun createFromValues(values: Array<Short>): Array<EndUserAdjustmentControl> = values.map { createFromValue(it) }.toTypedArray()
    }
}

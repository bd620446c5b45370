/*
 * Maps short codes to charging states; each serial name is the code as a string.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ChargingState(val value: Short) {
    @SerialName("0")
    CHARGING(0),
    @SerialName("1")
    DISCHARGING(1);

    companion object {
        /**
         * Throws NoSuchElementException for an unknown code such as 2.
         */
        fun createFromValue(value: Short): ChargingState = values().first { it.value == value }

        fun createFromValues(values: Array<Short>): Array<ChargingState> = values.map { createFromValue(it) }.toTypedArray()
    }
}

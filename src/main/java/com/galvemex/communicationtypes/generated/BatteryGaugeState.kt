/*
 * Maps the gauge states to the short codes 0 to 3, serializes each state under its code's digit
 * string, and turns raw codes back into states.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BatteryGaugeState(val value: Short) {
    @SerialName("0") OUT_OF_CHARGER(0x0),
    @SerialName("1") READ_RELAXED_VOLTAGE(0x1),
    @SerialName("2") CHARGING(0x2),
    @SerialName("3") CHARGING_ERROR(0x3);

    companion object {
        fun createFromValue(value: Short): BatteryGaugeState {
            // Throws NoSuchElementException for any code with no constant, such as 4, so one
            // unknown entry also stops createFromValues.
            return BatteryGaugeState.values().first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<BatteryGaugeState> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}

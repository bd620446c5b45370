package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ImplantMeasurementError(val value: Short) {
    @SerialName("0") NONE(0), // No error occurred.
    @SerialName("1") GENERAL(1), // A general error occurred.
    @SerialName("2") UNLOCKED(2), // Implant is unlocked (implant is not allowed to provide feedback).
    @SerialName("3") BACKTELEMETRY(3), // Aborted due to back telemetry check
    @SerialName("4") INVALID_TANK_VOLTAGE(4), // Battery voltage is not in the valid range
    @SerialName("5") INCORRECT_IMPLANT(5); // Incorrect implant type for given implant profile

    companion object {
        /**
         * Throws NoSuchElementException for a value with no entry, such as 6.
         */
        fun createFromValue(value: Short) = values().first { it.value == value }
        fun createFromValues(values: Array<Short>) = values.map { createFromValue(it) }.toTypedArray()
    }
}

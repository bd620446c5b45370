/*
 * Maps each implant measurement state to a one-byte wire code, with each serial name holding the
 * same code in decimal, and turns raw codes back into states, singly or as an array.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ImplantMeasurementState(val value: Short) {
    @SerialName("0")
    NULL(0x00),
    @SerialName("1")
    IDLE(0x01),
    @SerialName("2")
    CONDITIONING(0x02),
    @SerialName("3")
    CONDITIONING_DONE(0x03),
    @SerialName("4")
    IMPEDANCE_MEASURING(0x04),
    @SerialName("5")
    IMPEDANCE_MEASUREMENT_DONE(0x05),
    @SerialName("6")
    NRI_MEASURING(0x06),
    @SerialName("7")
    NRI_MEASUREMENT_DONE(0x07),
    @SerialName("8")
    BATTERY_MEASURING(0x08),
    @SerialName("9")
    BATTERY_MEASUREMENT_DONE(0x09),
    /**
     * ERROR's code 0xf0 is 240 in decimal, which matches its serial name.
     */
    @SerialName("240")
    ERROR(0xf0),
    ;

    companion object {
        // Throws NoSuchElementException when no state has the given value.
        fun createFromValue(value: Short) = values().first { it.value == value }

        /**
         * The first unknown code throws, so a single bad value rejects the whole array.
         */
        fun createFromValues(values: Array<Short>) = values.map { createFromValue(it) }.toTypedArray()
    }
}

/*
 * Maps each physical activity kind to a fixed Short code, which is also its serialized name, and
 * turns codes back into constants.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Suppress("MagicNumber")
enum class PhysicalActivity(val value: Short) {
    @SerialName("0") LIGHT_ACTIVITY(value = 0),
    @SerialName("1") WALKING(value = 1),
    @SerialName("2") RUNNING(value = 2),
    @SerialName("3") SEDENTARY(value = 3),
    @SerialName("4") UPRIGHT(value = 4),
    @SerialName("5") RECUMBENT(value = 5),
    @SerialName("6") OFF_BODY(value = 6);

    companion object {
        /**
         * Linear search over the constants, so an unknown code such as 7 makes first throw
         * NoSuchElementException.
         */
        fun createFromValue(value: Short): PhysicalActivity =
                values().first { it.value == value }

        /**
         * Converts element by element, so one unknown code fails the whole array.
         */
        fun createFromValues(values: Array<Short>): Array<PhysicalActivity> =
            values.map { createFromValue(it) }.toTypedArray()
    }
}

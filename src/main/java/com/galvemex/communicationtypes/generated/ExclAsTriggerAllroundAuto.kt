/*
 * Enumerates triggers, each with a Short wire value matching its serial name; the companion maps a
 * value back to its constant, singly or for a whole array.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ExclAsTriggerAllroundAuto(val value: Short) {
    @SerialName("0")
    MUSIC(value = 0),
    @SerialName("1")
    CAR(value = 1),
    @SerialName("2")
    ASZ(value = 2),
    @SerialName("3")
    NUM_OF_TRIGGERS(value = 3),
    @SerialName("255")
    NO_TRIGGER(value = 255);

    companion object {

        fun createFromValue(value: Short): ExclAsTriggerAllroundAuto {
            for (enumValue in entries) {
                if (enumValue.value == value) {
                    return enumValue
                }
            }
            // Any unmatched value, e.g. 4, lands here, and one such value makes createFromValues
            // fail as a whole.
            throw NoSuchElementException("Array contains no element matching the predicate.")
        }
        fun createFromValues(values: Array<Short>): Array<ExclAsTriggerAllroundAuto> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}

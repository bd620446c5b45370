/*
 * Maps numeric battery state codes to enum constants serialized by their code strings, with array
 * conversion built on single-value lookup.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BatteryState(val value: Short) {
    @SerialName("0")
    NORMAL(0),
    @SerialName("1")
    WARNING(1),
    @SerialName("2")
    EOL(2),
    @SerialName("3")
    FITTING_MARGIN_LEVEL(3),
    @SerialName("255")
    UNDEFINED(255);
    companion object {
        fun createFromValue(value: Short): BatteryState {
            // createFromValue(255) returns UNDEFINED, while codes 4 through 254 match nothing and
            // first throws NoSuchElementException.
            return BatteryState.values().first { it.value == value }
        }
        fun createFromValues(values:kotlin.Array<Short>): kotlin.Array<BatteryState> {
            // Output keeps the input order and length, or throws if any element is unknown.
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
 }

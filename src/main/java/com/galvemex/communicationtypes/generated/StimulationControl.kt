/*
 * Two stimulation commands with their Short codes, plus lookup by code.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class StimulationControl(val value: Short) {
    /**
     * Serialized as numeric text, so "0" rather than "HALT".
     */
    @SerialName("0")
    HALT(0),
    @SerialName("1")
    UNHALT(1);

    companion object {
        fun createFromValue(value: Short): StimulationControl {
            // Throws NoSuchElementException for an unmatched code, e.g. 2.
            return StimulationControl.values().first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<StimulationControl> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}

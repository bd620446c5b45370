/*
 * Maps short test-event codes to enum constants, both when serialized as numeric-string names and
 * through companion lookups.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class HpTestEvent(public val value: Short) {
    @SerialName("0") BUTTON(0),
    @SerialName("1") POWER_MANAGEMENT(1),
    @SerialName("2") SNIFFER(2),
    @SerialName("3") GMR(3);

    public companion object {

        public fun createFromValue(value: Short): HpTestEvent {
            // Linear scan over the constants, which throws NoSuchElementException for any code
            // outside 0..3.
            return HpTestEvent.values().first { it.value.compareTo(value) == 0 }
        }

        public fun createFromValues(values: Array<Short>): Array<HpTestEvent> {
            // Converts element by element, so a single unknown code aborts the whole array.
            return values.map { value ->
                return@map createFromValue(value)
            }.toTypedArray()
        }
    }
}

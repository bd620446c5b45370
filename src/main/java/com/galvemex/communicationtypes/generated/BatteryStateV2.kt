/*
 * Lists battery states by numeric code; each serializes by name as its code string and can be
 * looked up from raw Short codes.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BatteryStateV2(val value: Short) {
    @SerialName("0")
    INITIALIZING(0),
    @SerialName("1")
    NORMAL(1),
    @SerialName("2")
    WARNING(2);
    companion object {
        fun createFromValue(value: Short): BatteryStateV2 {
            // first throws NoSuchElementException when no entry matches, so a code like 3 fails
            // rather than giving null.
            return values().first { it.value == value }
        }
        fun createFromValues(values: Array<Short>): Array<BatteryStateV2> {
            return values
                .map { createFromValue(it) }
                .toTypedArray()
        }
    }
}

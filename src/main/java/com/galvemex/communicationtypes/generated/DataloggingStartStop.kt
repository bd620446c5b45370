/*
 * Encodes start and stop as Short codes 1 and 0, serialized as "1" and "0", with reverse lookups.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DataloggingStartStop(val value: Short) {
    @SerialName("1") START(1),
    @SerialName("0") STOP(0);

    companion object {
        fun createFromValue(value: Short): DataloggingStartStop {
            // Any code other than 0 or 1 throws NoSuchElementException.
            return values().first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<DataloggingStartStop> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}

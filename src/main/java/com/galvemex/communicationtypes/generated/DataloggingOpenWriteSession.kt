/*
 * Encodes the open-write-session flag as code 1 or 0, serialized as "1" or "0", with reverse
 * lookups.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DataloggingOpenWriteSession(val value: Short) {
    /**
     * TRUE has ordinal 0 but value 1, so convert by value, not ordinal.
     */
    @SerialName("1") TRUE(1),
    @SerialName("0") FALSE(0);

    companion object {
        fun createFromValue(value: Short): DataloggingOpenWriteSession {
            return values().first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<DataloggingOpenWriteSession> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}

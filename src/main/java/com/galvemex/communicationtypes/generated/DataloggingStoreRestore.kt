/*
 * Two-way datalogging choice carried as a Short, with STORE as 1 and RESTORE as 0, serialized
 * under those digits.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Entries are serialized by their numeric value name
@Serializable
enum class DataloggingStoreRestore(val value: Short) {
    @SerialName("1")
    STORE(1),
    @SerialName("0")
    RESTORE(0);

    companion object {
        fun createFromValue(value: Short): DataloggingStoreRestore {
            // Any code other than 0 or 1 makes first throw NoSuchElementException.
            return values().first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<DataloggingStoreRestore> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}

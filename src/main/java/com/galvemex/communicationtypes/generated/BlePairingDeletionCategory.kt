/*
 * Lists BLE pairing deletion categories with short codes, serialized under their codes as string
 * names, and turns raw codes back into constants.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BlePairingDeletionCategory(val value: Short) {
    @SerialName("0")
    UNCATEGORIZED(0x0),
    @SerialName("1")
    FITTING_STATION(0x1);

    companion object {
        fun createFromValue(value: Short): BlePairingDeletionCategory {
            // first throws NoSuchElementException for an unlisted code such as 2; createFromValues
            // then fails on the whole array.
            return values().first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<BlePairingDeletionCategory> {
            return values.map { value -> createFromValue(value) }.toTypedArray()
        }
    }
}

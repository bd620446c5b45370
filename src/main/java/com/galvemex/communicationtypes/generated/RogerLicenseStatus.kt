/*
 * Enumerates license states by short code, serialized under their numeric names, and maps codes
 * back to states, singly or in arrays.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RogerLicenseStatus(val value: Short) {
    @SerialName("0")
    NOT_INSTALLED(0),
    @SerialName("1")
    INSTALLED(1),
    @SerialName("2")
    LOCKED(2),
    @SerialName("3")
    BOOKED(3);
    companion object {
        /**
         * An unmatched code such as 4 makes first throw NoSuchElementException.
         */
        fun createFromValue(value: Short) = RogerLicenseStatus.values().first { it.value == value }
        fun createFromValues(values: Array<Short>) = values.map { createFromValue(it) }.toTypedArray()
    }
}

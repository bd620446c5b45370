/*
 * Maps RogerLicense last-event Short codes 0 to 3 to enum constants, each serialized under its
 * code as its name; createFromValues converts an array element by element through createFromValue,
 * keeping the order.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Last recorded event in RogerLicense
 *
 */
@Serializable
public enum class RogerLicenseLastEvent(
    public val `value`: Short,
) {
    @SerialName("0")
    NONE(0),
    @SerialName("1")
    INSTALL(1),
    @SerialName("2")
    BOOK(2),
    @SerialName("3")
    UNINSTALL(3),
    ;

    public companion object {
        /**
         * Scans all constants in order; a code with no constant, such as 4, makes first throw
         * NoSuchElementException.
         */
        public fun createFromValue(`value`: Short): RogerLicenseLastEvent =
            RogerLicenseLastEvent.values().first { it.value == value }

        public fun createFromValues(`values`: Array<Short>): Array<RogerLicenseLastEvent> =
            values.map { RogerLicenseLastEvent.createFromValue(it) }.toTypedArray()
    }
}

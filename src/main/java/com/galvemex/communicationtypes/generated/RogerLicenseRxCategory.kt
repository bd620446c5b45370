/*
 * Maps RogerLicense Rx category Short codes to enum constants, each serialized under its code as
 * its name; createFromValues converts every array element through createFromValue, so one bad code
 * fails the whole array.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * RogerLicense Rx Category
 *
 */
@Serializable
public enum class RogerLicenseRxCategory(
    public val `value`: Short,
) {
    @SerialName("0")
    UNDEFINED(0),
    @SerialName("2")
    SCHOOL(2),
    @SerialName("3")
    ADULT(3),
    ;

    public companion object {
        /**
         * No constant has code 1, so createFromValue(1) throws NoSuchElementException, like any
         * other code outside 0, 2 and 3.
         */
        public fun createFromValue(`value`: Short): RogerLicenseRxCategory =
            RogerLicenseRxCategory.values().first { it.value == value }

        public fun
                createFromValues(`values`: Array<Short>): Array<RogerLicenseRxCategory> = values.map {
                    RogerLicenseRxCategory.createFromValue(it)
                }.toTypedArray()
    }
}

/*
 * Maps integer fitting-type codes to enum entries; from throws NoSuchElementException for any
 * unmatched code.
 */
package com.galvemex.mobilecore

enum class DeviceFittingType(val value: Int) {
    Unknown(0),

    Default(1),

    Customer(2),

    Locked(3);

    companion object {
        fun from(findValue: Int): DeviceFittingType = DeviceFittingType.values().first { it.value == findValue }
    }
}

/*
 * Maps integer hearing-system codes to enum entries; from throws NoSuchElementException when no
 * value matches.
 */
package com.galvemex.mobilecore

enum class DeviceHearingSystemType(val value: Int) {
    Unknown(0),

    CiBimodalHi(1);

    companion object {
        fun from(findValue: Int): DeviceHearingSystemType = DeviceHearingSystemType.values().first { it.value == findValue }
    }
}

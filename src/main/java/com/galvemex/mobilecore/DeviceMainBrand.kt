/*
 * Maps integer brand codes to enum entries; from falls back to Unknown (255) for any unmatched
 * code instead of throwing.
 */
package com.galvemex.mobilecore

enum class DeviceMainBrand(val value: Int) {
    Undefined(0),
    Phonak(1),
    Unitron(2),
    AdvancedBionics(3),
    Hansaton(4),
    Vista(5),
    Sennheiser(6),
    Unknown(255);

    companion object {
        fun from(findValue: Int): DeviceMainBrand = DeviceMainBrand.values().firstOrNull { it.value == findValue } ?: DeviceMainBrand.Unknown
    }
}

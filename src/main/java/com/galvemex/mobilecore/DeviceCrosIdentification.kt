/*
 * Maps a device's numeric Cros identification to an enum; unknown values fall back to NoCros.
 */
package com.galvemex.mobilecore

enum class DeviceCrosIdentification(val value: Int)
{
    NoCros(0),
    CrosRx(1),
    CrosTx(2);

    companion object
    {
        fun from(findValue: Int): DeviceCrosIdentification = DeviceCrosIdentification.values().firstOrNull { it.value == findValue } ?: NoCros
    }
}

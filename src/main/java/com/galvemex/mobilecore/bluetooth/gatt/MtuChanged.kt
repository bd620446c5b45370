/*
 * GATT event that reports a negotiated MTU size together with the operation status.
 */
package com.galvemex.mobilecore.bluetooth.gatt

data class MtuChanged(
    val mtu: Int,
    val status: Int,
) : GattEvent()

/*
 * GATT event that holds a remote signal strength reading and its status.
 */
package com.galvemex.mobilecore.bluetooth.gatt

internal data class RssiRead(val rssi: Int, val status: Int) : GattEvent()

/*
 * GATT event that reports finished service discovery, carrying only its status.
 */
package com.galvemex.mobilecore.bluetooth.gatt

internal data class ServicesDiscovered(
    val status: Int,
) : GattEvent()

/*
 * GATT event that carries the new transmit and receive PHY with the status.
 */
package com.galvemex.mobilecore.bluetooth.gatt

data class PhyUpdate(
    val phyValue: PhyValue,
    val status: Int,
) : GattEvent()

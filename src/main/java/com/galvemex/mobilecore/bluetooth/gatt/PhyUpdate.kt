package com.galvemex.mobilecore.bluetooth.gatt

/**
 * Pairs the reported tx and rx PHY with the operation status.
 */
internal data class PhyUpdate(
    val phyValue: PhyValue,
    val status: Int,
) : GattEvent()

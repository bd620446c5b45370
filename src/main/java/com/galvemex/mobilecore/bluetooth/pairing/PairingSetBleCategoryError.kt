/*
 * Failure used by pair when sending the BLE pairing storage category fails; its message is fixed.
 */
package com.galvemex.mobilecore.bluetooth.pairing

internal class PairingSetBleCategoryError(throwable: Throwable) : PairingError(throwable)
{
    override val message: String
        get() = "Error setting the BLE pairing category"
}

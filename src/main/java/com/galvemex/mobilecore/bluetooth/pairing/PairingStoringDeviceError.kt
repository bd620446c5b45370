/*
 * Failure for saving a device after pairing succeeded; its message is fixed whatever the cause.
 */
package com.galvemex.mobilecore.bluetooth.pairing

internal class PairingStoringDeviceError(throwable: Throwable) : PairingError(throwable)
{
    override val message: String
        get() = "Error saving the device after pairing was successful"
}

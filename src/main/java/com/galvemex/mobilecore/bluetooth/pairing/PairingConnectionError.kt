/*
 * Pairing failure for connection errors: the message is fixed and the cause is kept.
 */
package com.galvemex.mobilecore.bluetooth.pairing

internal class PairingConnectionError(throwable: Throwable) : PairingError(throwable)
{
    override val message: String
        get() = "Error connecting to the device"
}

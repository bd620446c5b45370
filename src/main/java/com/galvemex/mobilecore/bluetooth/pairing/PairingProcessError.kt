/*
 * Pairing failure during the process: it reuses the cause's message, or a default if that is null.
 */
package com.galvemex.mobilecore.bluetooth.pairing

internal class PairingProcessError(throwable: Throwable) : PairingError(throwable)
{
    override val message: String = throwable.message ?: "Error while pairing the device"
}

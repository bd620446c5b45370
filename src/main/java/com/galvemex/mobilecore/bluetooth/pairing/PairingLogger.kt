/*
 * Writes one log line per pairing lifecycle event for a given device address. Enqueueing is logged
 * at verbose level, OS pairing status at debug, start and success at info, and failures at error.
 * Every message starts with a tag built from the address, so lines from several devices can be
 * told apart.
 */
package com.galvemex.mobilecore.bluetooth.pairing

import com.galvemex.mobilecore.loggers.Logger
import com.galvemex.mobilecore.loggers.d
import com.galvemex.mobilecore.loggers.e
import com.galvemex.mobilecore.loggers.i
import com.galvemex.mobilecore.loggers.v

class PairingLogger(private val logger: Logger)
{
    /**
     * For address A this yields "[A]Pairing:", and each message adds a space after it.
     */
    private fun tag(bluetoothAddress: String): String = "[$bluetoothAddress]Pairing:"

    fun logPairingOperationEnqueued(bluetoothAddress: String)
    {
        logger.v { "${tag(bluetoothAddress)} Enqueueing pairing operation" }
    }

    fun logDeviceStartingPairing(bluetoothAddress: String)
    {
        logger.i { "${tag(bluetoothAddress)} Started" }
    }

    fun logDeviceAlreadyPaired(bluetoothAddress: String)
    {
        logger.d { "${tag(bluetoothAddress)} Device already paired in the OS" }
    }

    fun logDeviceNotInListOfPairedDevices(bluetoothAddress: String)
    {
        logger.d { "${tag(bluetoothAddress)} Device is not in list of paired devices" }
    }

    fun logDevicePairedSuccessfully(bluetoothAddress: String)
    {
        logger.i { "${tag(bluetoothAddress)} Success" }
    }

    fun logDeviceErrorPairing(bluetoothAddress: String, error: Throwable)
    {
        // Logs the whole stack trace, including chained causes, not just the message.
        logger.e { "${tag(bluetoothAddress)} Error: ${error.stackTraceToString()}" }
    }
}

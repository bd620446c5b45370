/*
 * Writes fragment traffic messages for one device, each prefixed with a tag built from the device
 * address. Packets are logged in hex at verbose level, and errors are logged with their full stack
 * trace at error level.
 */
package com.galvemex.mobilecore.device.fragmentation

import com.galvemex.mobilecore.loggers.Logger
import com.galvemex.mobilecore.loggers.e
import com.galvemex.mobilecore.loggers.v
import com.galvemex.mobilecore.utils.toHexString

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

internal class FragmentationLogger @AssistedInject constructor(
    @Assisted("deviceAddress") deviceAddress: String,
    private val logger: Logger,
) {

    /**
     * For an address X, the prefix reads "[X]FragmentationAccess:".
     */
    private val TAG = "[$deviceAddress]FragmentationAccess:"

    fun logSendFragment(packet: UByteArray) {
        logger.v { "$TAG Sending packet [${packet.toHexString()}]" }
    }

    fun logSendFragmentError(throwable: Throwable) {
        logger.e { "$TAG Error sending packet: ${throwable.stackTraceToString()}" }
    }

    fun logReceiveFragment(packet: UByteArray) {
        logger.v { "$TAG Receiving packet: ${packet.toHexString()}" }
    }

    fun logUnpackFragmentError(throwable: Throwable) {
        logger.e { "$TAG Error unpacking Fragment: ${throwable.stackTraceToString()}" }
    }

    fun logReceiveFragmentError(throwable: Throwable) {
        logger.e { "$TAG Error receiving packet: ${throwable.stackTraceToString()}" }
    }
}

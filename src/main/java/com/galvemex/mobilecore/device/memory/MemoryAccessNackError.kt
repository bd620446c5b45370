/*
 * Wraps a device NACK as a communication error, naming the returned AckType in its message.
 */
package com.galvemex.mobilecore.device.memory

import com.galvemex.mobilecore.protocols.hp.command.AckType

/** The device returned a NACK */
class MemoryAccessNackError(nack: AckType) : MemoryAccessCommunicationError() {
    override val message = "The device returned a NACK: ${nack.name}"
}

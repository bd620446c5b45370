/*
 * A communication error raised for too-small response content, with the received size in its
 * message.
 */
package com.galvemex.mobilecore.device.memory

/** Received content too small */
class MemoryAccessReceivedContentTooSmallError(actual: Int) : MemoryAccessCommunicationError() {
    override val message = "Corrupted HP response - received content too small ($actual)"
}

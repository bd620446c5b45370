package com.galvemex.mobilecore.device.memory

/** Received data size does not match requested address */
class MemoryAccessReceivedSizeDoesNotMatchError(
    actual: Int,
    expected: Int,
) : MemoryAccessCommunicationError() {
    /**
     * actual is the data size after the 4 address bytes are removed; expected is the chunk size
     * sent.
     */
    override val message = "Corrupted HP response - received data size ($actual) does not " +
        "match requested address ($expected)"
}

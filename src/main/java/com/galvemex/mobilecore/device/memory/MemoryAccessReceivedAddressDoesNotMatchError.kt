package com.galvemex.mobilecore.device.memory

/** Received address does not match requested address */
class MemoryAccessReceivedAddressDoesNotMatchError(
    actual: UInt?,
    expected: UInt?,
) : MemoryAccessCommunicationError() {
    /**
     * Raised when the address echoed in a read response differs from the address sent for that
     * chunk.
     */
    override val message =
        "Corrupted HP response - received address ($actual) does not match requested " +
            "address ($expected)"
}

/*
 * Communication error raised when the received HP response count differs from the sent request
 * count.
 */
package com.galvemex.mobilecore.device.memory

class MemoryAccessHpResponsesCountError(
    actual: Int,
    expected: Int,
) : MemoryAccessCommunicationError() {
    override val message: String =
        "Received HP responses count ($actual) does not match to sent HP requests count ($expected)"
}

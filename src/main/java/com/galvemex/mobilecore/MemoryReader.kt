/*
 * Reads memory of one type from address-and-length requests, returning buffers with an optional
 * failure reason, or null.
 */
package com.galvemex.mobilecore

interface MemoryReader {
    fun readMemory(memType: MemoryType, memReadRequests: List<MemoryReadRequest>): MemoryReadResult?

    data class MemoryReadRequest(val address: UInt, val length: UInt)

    data class MemoryReadResult(val data: List<MemoryBuffer>, val communicationFailureReason: CommunicationFailureReason?)
}

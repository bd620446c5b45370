package com.galvemex.mobilecore

import kotlin.collections.contentEquals
import kotlin.collections.contentHashCode

/**
 * HP command to send to the hearing devices
 *
 * - property hpCommandId: HP Command ID
 * - property payload: Payload data bytes
 * - property responseSize: Number of expected bytes to be received in the
 *                          HP Response
 */
data class HpRequest(
        val hpCommandId: UByte,
        val payload: UByteArray,
        val responseSize: UByte
) {
    // Compares the payload by content instead of by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals an HpRequest.
        if (javaClass != other?.javaClass) return false

        other as HpRequest

        if (hpCommandId != other.hpCommandId) return false
        // The generated data-class equality would compare the array references, so equal payloads
        // held in different arrays would not match.
        if (!payload.contentEquals(other.payload)) return false
        if (responseSize != other.responseSize) return false

        return true
    }

    /**
     * Uses the same fields and the same content-based payload hash as equals, so equal requests
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = hpCommandId.hashCode()
        result = 31 * result + payload.contentHashCode()
        result = 31 * result + responseSize.hashCode()
        return result
    }
}

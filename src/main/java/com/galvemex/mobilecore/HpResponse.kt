package com.galvemex.mobilecore

import kotlin.collections.contentEquals
import kotlin.collections.contentHashCode

/**
 * HP response received from the hearing devices
 *
 * - property hpCommandId: HP Command ID where the hp Response is coming from
 * - property ack Response status code.
 * - property payload: Payload data bytes
 */
data class HpResponse(
        val hpCommandId: UByte,
        val ack: HpAccess.AckType,
        val payload: UByteArray
) {
    // Compares the payload by content instead of by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals an
        // HpResponse.
        if (javaClass != other?.javaClass) return false

        other as HpResponse

        if (hpCommandId != other.hpCommandId) return false
        if (ack != other.ack) return false
        // Two responses with equal payload bytes in separate arrays compare equal here.
        if (!payload.contentEquals(other.payload)) return false

        return true
    }

    /**
     * Kept in step with equals, so responses can serve as map keys or set members by content.
     */
    override fun hashCode(): Int {
        var result = hpCommandId.hashCode()
        result = 31 * result + ack.hashCode()
        result = 31 * result + payload.contentHashCode()
        return result
    }
}

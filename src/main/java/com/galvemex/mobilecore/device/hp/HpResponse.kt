/*
 * Holds one HP reply from the device: its command type, acknowledgement and raw payload bytes.
 */
package com.galvemex.mobilecore.device.hp

import com.galvemex.mobilecore.protocols.hp.command.AckType
import com.galvemex.mobilecore.protocols.hp.command.HpCommandType

data class HpResponse(
    val hpCommandType: HpCommandType,
    val ack: AckType,
    val data: UByteArray,
) {
    // Compares the payload by content instead of by array identity.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as HpResponse
        if (hpCommandType != other.hpCommandType) return false
        if (ack != other.ack) return false
        return data.contentEquals(other.data)
    }

    /**
     * Hashes the payload by content, so two responses with equal bytes in different arrays hash
     * alike, which keeps hashing consistent with equals.
     */
    override fun hashCode(): Int {
        var result = hpCommandType.hashCode()
        result = 31 * result + ack.hashCode()
        result = 31 * result + data.contentHashCode()
        return result
    }
}

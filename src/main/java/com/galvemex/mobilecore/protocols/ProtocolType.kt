/*
 * Maps the one-byte type ID at the start of a packet to a protocol and back.
 */
package com.galvemex.mobilecore.protocols

import com.galvemex.mobilecore.protocols.errors.ProtocolTypeUnknownError

/** 1 byte Type ID first element of a packet */
enum class ProtocolType(val id: UByte) {
    HP(0x00u),
    NOTIFICATION(0x08u),
    CRC32(0x09u),
    FRAGMENTATION(0x0Au);

    fun toUByteArray(): UByteArray = ubyteArrayOf(id)

    companion object {
        // A null ID or one matching no entry yields a failure holding ProtocolTypeUnknownError
        // instead of throwing.
        fun from(id: UByte?): Result<ProtocolType> =
            entries.firstOrNull { it.id == id }
            ?.let { Result.success(it) }
            ?: Result.failure(ProtocolTypeUnknownError(id))
    }
}

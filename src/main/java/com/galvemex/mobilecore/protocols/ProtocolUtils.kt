/*
 * Reads a raw packet's first byte as its protocol type and routes it to the matching packet
 * parser, and converts an unknown-type error into a wrong-protocol-ID error for a given layer. The
 * up and down mappings pair different layers with the same two error types, so the direction the
 * caller picks decides which error results.
 */
package com.galvemex.mobilecore.protocols

import com.galvemex.mobilecore.protocols.errors.Crc32WrongProtocolIdError
import com.galvemex.mobilecore.protocols.errors.FragmentationWrongProtocolIdError
import com.galvemex.mobilecore.protocols.errors.ProtocolError
import com.galvemex.mobilecore.protocols.errors.ProtocolTypeUnknownError
import com.galvemex.mobilecore.protocols.packets.Crc32Packet
import com.galvemex.mobilecore.protocols.packets.FragmentPacket
import com.galvemex.mobilecore.protocols.packets.HpPacket
import com.galvemex.mobilecore.protocols.packets.NotificationPacket

/**
 * An empty array gives null, which matches no ID, so the check returns false.
 */
fun UByteArray.protocolCheck(protocolType: ProtocolType): Boolean = this.firstOrNull() == protocolType.id

fun UByteArray.toProtocolType(): Result<ProtocolType> = ProtocolType.from(firstOrNull())

/**
 * The result is untyped, so callers must check which packet class they received; parse failures
 * come from each packet type's own from.
 */
fun UByteArray.toPacket(): Result<Any> {
    val protocolType = this.toProtocolType()

    return when (protocolType.isSuccess) {
        true -> when (protocolType.getOrThrow()) {
            ProtocolType.HP -> HpPacket.from(this)
            ProtocolType.NOTIFICATION -> NotificationPacket.from(this)
            ProtocolType.CRC32 -> Crc32Packet.from(this)
            ProtocolType.FRAGMENTATION -> FragmentPacket.from(this)
        }

        else -> Result.failure(protocolType.exceptionOrNull()!!)
    }
}

/**
 * Any layer not listed returns the original unknown-type error unchanged.
 */
fun ProtocolTypeUnknownError.toSpecificUp(from: Layer): ProtocolError =
    when (from) {
        Layer.FRAGMENTATION -> Crc32WrongProtocolIdError(actual)
        Layer.FROG -> FragmentationWrongProtocolIdError(actual)
        else -> this
    }

fun ProtocolTypeUnknownError.toSpecificDown(from: Layer): ProtocolError =
    when (from) {
        Layer.HP -> Crc32WrongProtocolIdError(actual)
        Layer.NOTIFICATION -> Crc32WrongProtocolIdError(actual)
        Layer.CRC32 -> FragmentationWrongProtocolIdError(actual)
        else -> this
    }

/*
 * Frames a payload between a CRC32 protocol id header and a four-byte checksum tail. The checksum
 * covers the protocol id bytes plus the payload and is stored low byte first. Parsing via from
 * checks length, protocol id and checksum in that order before slicing out the payload.
 */
package com.galvemex.mobilecore.protocols.packets

import com.galvemex.mobilecore.protocols.ProtocolType
import com.galvemex.mobilecore.protocols.errors.Crc32InvalidError
import com.galvemex.mobilecore.protocols.errors.Crc32ShortPduError
import com.galvemex.mobilecore.protocols.errors.Crc32WrongProtocolIdError
import com.galvemex.mobilecore.protocols.packets.parts.Header
import com.galvemex.mobilecore.protocols.packets.parts.Payload
import com.galvemex.mobilecore.protocols.packets.parts.Tail
import com.galvemex.mobilecore.protocols.protocolCheck
import com.galvemex.mobilecore.utils.SanityChecker
import com.galvemex.mobilecore.utils.crc32

data class Crc32Packet(override val payload: Payload): Packet {

  override val header by lazy {
    Header(ProtocolType.CRC32.toUByteArray())
  }

  override val tail by lazy {
    val crc = (ProtocolType.CRC32.toUByteArray() + payload.data).crc32()

    // Little-endian split: a crc of 0x11223344 yields the bytes 44 33 22 11.
    val bytes = ubyteArrayOf(
      (crc and 0xFFu).toUByte(),
      ((crc shr 8) and 0xFFu).toUByte(),
      ((crc shr 16) and 0xFFu).toUByte(),
      ((crc shr 24) and 0xFFu).toUByte(),
    )

    Tail(bytes)
  }

  companion object : SanityChecker {

    /**
     * One protocol id byte plus four CRC bytes, leaving an empty payload.
     */
    internal const val MIN_PDU_SIZE = 5

    fun from(pdu: UByteArray): Result<Crc32Packet> {

      sanityCheck(pdu).onFailure {
        return Result.failure(it)
      }

      val payload = payloadOf(pdu)

      return Result.success(Crc32Packet(payload))
    }

    // Skips the one-byte protocol id and the four-byte CRC tail
    private fun payloadOf(pdu: UByteArray) =
      Payload(pdu.sliceArray(1..<(pdu.size - 4)))

    override fun sanityCheck(data: UByteArray): Result<Unit> {

      // Runs first so isValid can index the last four bytes and payloadOf can slice without going
      // out of range.
      if (data.size < MIN_PDU_SIZE) {
        return Result.failure(Crc32ShortPduError(data.size))
      }

      if (!data.protocolCheck(ProtocolType.CRC32)) {
        return Result.failure(Crc32WrongProtocolIdError(data.firstOrNull()))
      }

      if (!isValid(data)) {
        return Result.failure(Crc32InvalidError)
      }

      return Result.success(Unit)
    }

    private fun isValid(pdu: UByteArray): Boolean {
      // Rebuilds the stored value from the last four bytes with the final byte as the highest,
      // mirroring the tail layout.
      val crc =
        (pdu[pdu.size.dec()].toUInt() shl 24) or
          (pdu[pdu.size.dec() - 1].toUInt() shl 16) or
          (pdu[pdu.size.dec() - 2].toUInt() shl 8) or
          (pdu[pdu.size.dec() - 3].toUInt())

      val payload = payloadOf(pdu)

      return crc == (ProtocolType.CRC32.toUByteArray() + payload.data).crc32()
    }
  }
}

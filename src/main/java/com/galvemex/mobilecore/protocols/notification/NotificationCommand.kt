/*
 * Builds and parses notification command PDUs laid out as a length byte, a command type id byte,
 * then the payload. The header is derived lazily from the payload size and type id, and pdu
 * appends the payload to it. Parsing through from runs sanityCheck first, then slices the payload
 * and resolves the id, returning either step's failure unchanged.
 */
package com.galvemex.mobilecore.protocols.notification

import com.galvemex.mobilecore.protocols.errors.NotificationCommandIncorrectLengthError
import com.galvemex.mobilecore.protocols.errors.NotificationShortPduError
import com.galvemex.mobilecore.protocols.packets.parts.Header
import com.galvemex.mobilecore.protocols.packets.parts.Payload
import com.galvemex.mobilecore.utils.SanityChecker

class NotificationCommand(notificationCommandType: NotificationCommandType, val payload: Payload) {

  val header by lazy {
    // The length byte counts the id byte plus the payload, so a 3-byte payload gives 4.
    val length = payload.data.size.inc().toUByte()
    Header(ubyteArrayOf(length, notificationCommandType.id))
  }

  val pdu
    get() = header.data + payload.data

  companion object: SanityChecker {

    /**
     * A length byte and an id byte with an empty payload.
     */
    internal const val MIN_PDU_SIZE = 2

    private const val LENGTH_INDEX = 0

    private const val LENGTH_LENGTH = 1

    private const val ID_INDEX = LENGTH_INDEX + LENGTH_LENGTH

    private const val PAYLOAD_INDEX = ID_INDEX + 1

    fun from(pdu: UByteArray): Result<NotificationCommand> {

      sanityCheck(pdu).onFailure {
        return Result.failure(it)
      }

      val payload = payloadOf(pdu)
      val id = idOf(pdu)

      return NotificationCommandType.from(id).fold(
        onSuccess = { Result.success(NotificationCommand(it, payload)) },
        onFailure = { Result.failure(it) },
      )
    }

    private fun lengthOf(pdu: UByteArray) = pdu[LENGTH_INDEX].toInt()

    private fun payloadOf(pdu: UByteArray) = Payload(pdu.slice(PAYLOAD_INDEX..<pdu.size).toUByteArray())

    private fun idOf(pdu: UByteArray) = pdu[ID_INDEX]

    override fun sanityCheck(data: UByteArray): Result<Unit> {
      if(data.size < MIN_PDU_SIZE) {
        return Result.failure(NotificationShortPduError(data.size))
      }

      // The length excludes its own byte: [4, 1, a, b, c] has size 5 = 4 + 1 and passes.
      if(data.size != lengthOf(data).inc()) {
        return Result.failure(NotificationCommandIncorrectLengthError)
      }

      return Result.success(Unit)
    }
  }
}

package com.galvemex.mobilecore.protocols.hp.command

import com.galvemex.mobilecore.protocols.errors.HpWrongProtocolIdError
import com.galvemex.mobilecore.protocols.packets.parts.Payload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The top layer, HP (protocol 0x00): a request is length, command, sequence number, payload; the
 * response sets the command's low bit and adds an acknowledgment byte.
 */
class HpCommandTest {

    @Test
    fun `a read-objects request and its acknowledged response`() {
        val request = HpMultiCommandRequest(
            listOf(HpCommandRequest(HpCommandType.READ_OBJECTS, 5, Payload(ubyteArrayOf(0x01u, 0x02u)))),
        )
        assertEquals(listOf(0x00, 0x04, 0x58, 0x05, 0x01, 0x02), request.pdu.map { it.toInt() })

        val responseBytes = ubyteArrayOf(0x00u, 0x05u, 0x59u, 0x05u, 0x00u, 0xAAu, 0xBBu)
        val response = HpMultiCommandResponse.from(responseBytes).getOrThrow()

        val command = response.hpCommandResponses.single()
        assertEquals(HpCommandType.READ_OBJECTS, command.hpCommandType)
        assertEquals(5, command.sequenceNumber)
        assertTrue(response.isAck())
        assertEquals(listOf(0xAA, 0xBB), command.payload.data.map { it.toInt() })
        assertEquals(responseBytes.toList(), response.pdu.toList())
    }

    @Test
    fun `a nack names the command and its reason`() {
        val response = HpMultiCommandResponse.from(ubyteArrayOf(0x00u, 0x03u, 0x4Fu, 0x01u, 0x0Du)).getOrThrow()

        assertFalse(response.isAck())
        assertEquals(
            listOf(HpCommandType.WRITE_OBJECTS to AckType.NACK_OBJECT_NOT_SUPPORTED),
            response.getAllNackErrors(),
        )
    }

    @Test
    fun `a response of another protocol or longer than its bytes is refused`() {
        assertTrue(HpMultiCommandResponse.from(ubyteArrayOf(0x09u, 0x03u)).exceptionOrNull() is HpWrongProtocolIdError)
        assertTrue(HpMultiCommandResponse.from(ubyteArrayOf(0x00u, 0x09u, 0x59u, 0x05u)).exceptionOrNull() is IndexOutOfBoundsException)
    }
}

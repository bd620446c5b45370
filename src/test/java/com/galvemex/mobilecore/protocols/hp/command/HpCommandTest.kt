/*
 * Parses HP response bytes with HpMultiCommandResponse.from, which returns a Result. A NACK
 * response lists each command with its reason, while a wrong protocol id, or a length larger than
 * the bytes present, comes back as a failure instead of a throw.
 */
package com.galvemex.mobilecore.protocols.hp.command

import com.galvemex.mobilecore.protocols.errors.HpWrongProtocolIdError
import com.galvemex.mobilecore.protocols.packets.parts.Payload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * HP responses (protocol 0x00): the command's low bit set, then an acknowledgment byte.
 */
class HpCommandTest {

    @Test
    fun `a nack names the command and its reason`() {
        // Length 3 counts 0x4F, 0x01 and 0x0D. 0x4F maps to WRITE_OBJECTS and 0x0D is the reason.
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
        // The length byte claims nine bytes but only two follow, so reading runs past the array,
        // and the resulting IndexOutOfBoundsException is returned inside the Result.
        assertTrue(HpMultiCommandResponse.from(ubyteArrayOf(0x00u, 0x09u, 0x59u, 0x05u)).exceptionOrNull() is IndexOutOfBoundsException)
    }
}

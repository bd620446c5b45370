/*
 * Builds fragmentation and CRC32 packets directly, then parses them back with their from
 * functions, which return Result. It checks the header bytes, the round trip through both
 * fragments, and the refusal of input that is too short or starts with another protocol byte. No
 * layer or coroutine is involved.
 */
package com.galvemex.mobilecore.protocols.packets

import com.galvemex.mobilecore.protocols.errors.Crc32ShortPduError
import com.galvemex.mobilecore.protocols.errors.Crc32WrongProtocolIdError
import com.galvemex.mobilecore.protocols.errors.FragmentationShortPduError
import com.galvemex.mobilecore.protocols.errors.FragmentationWrongProtocolIdError
import com.galvemex.mobilecore.protocols.packets.parts.Payload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The two middle layers: fragmentation (protocol 0x0A) cuts a CRC32 packet (protocol 0x09) into
 * numbered fragments and joins them again; CRC32 guards the bytes.
 */
class FragmentationAndCrc32PacketTest {

    /**
     * Ten bytes, 0xA0 to 0xA9, cut into 6 + 4 by the first test.
     */
    private val message = UByteArray(10) { (0xA0 + it).toUByte() }

    @Test
    fun `fragments carry sequence number, more-data bit and total length, and join to the message`() {
        val first = FragmentPacket(sequenceNumber = 0, moreData = true, payload = Payload(message.copyOfRange(0, 6)), totalLength = 10)
        val second = FragmentPacket(sequenceNumber = 1, moreData = false, payload = Payload(message.copyOfRange(6, 10)))

        // id, sequence 0 with more data, total length 10 little-endian, then the payload
        assertEquals(listOf(0x0A, 0x01, 0x0A, 0x00), first.pdu.take(4).map { it.toInt() })
        // The header byte holds the sequence number above the more-data bit: 0 × 2 + 1 = 1 for the
        // first fragment and 1 × 2 + 0 = 2 for the second. No total length follows the second.
        assertEquals(listOf(0x0A, 0x02), second.pdu.take(2).map { it.toInt() })

        val received = listOf(first.pdu, second.pdu).map { FragmentPacket.from(it).getOrThrow() }

        assertEquals(listOf(0, 1), received.map { it.sequenceNumber })
        assertEquals(listOf(true, false), received.map { it.moreData })
        assertEquals(10, received[0].totalLength)
        // Only the fragment announcing more data carries a total length, so the last one parses to
        // null.
        assertNull(received[1].totalLength)
        // Joining the payloads in sequence order restores all ten bytes.
        assertEquals(message.toList(), received.flatMap { it.payload.data.toList() })
    }

    @Test
    fun `a fragment that is too short or of another protocol is refused`() {
        // A lone protocol byte has no header byte after it.
        assertTrue(FragmentPacket.from(ubyteArrayOf(0x0Au)).exceptionOrNull() is FragmentationShortPduError)
        // first fragment announcing more data but without its total length
        assertTrue(FragmentPacket.from(ubyteArrayOf(0x0Au, 0x01u, 0x05u)).exceptionOrNull() is FragmentationShortPduError)
        assertTrue(FragmentPacket.from(ubyteArrayOf(0x09u, 0x00u)).exceptionOrNull() is FragmentationWrongProtocolIdError)
    }

    @Test
    fun `a CRC32 packet that is too short or of another protocol is refused`() {
        val pdu = Crc32Packet(Payload(message)).pdu

        // Four bytes are fewer than the protocol byte and the 4-byte checksum together.
        assertTrue(Crc32Packet.from(pdu.copyOfRange(0, 4)).exceptionOrNull() is Crc32ShortPduError)
        // Only the first byte is replaced, by the fragmentation id 0x0A, and the length stays the
        // same, so the protocol check alone refuses it.
        assertTrue(Crc32Packet.from(ubyteArrayOf(0x0Au) + pdu.copyOfRange(1, pdu.size)).exceptionOrNull() is Crc32WrongProtocolIdError)
    }
}

/*
 * Drives the HP, CRC32 and fragmentation layers by hand, each through its own inDown/outDown and
 * inUp/outUp channels, so a request can be followed down to fragment bytes and a device answer
 * back up to the HP result. The tests themselves carry each layer's output into the next layer's
 * input, in stack order: HP, then CRC32, then fragmentation on the way down, and the reverse on
 * the way up. All three layers share one coroutine scope, which is cancelled after every test.
 */
package com.galvemex.mobilecore.protocols

import com.galvemex.mobilecore.protocols.errors.Crc32InvalidError
import com.galvemex.mobilecore.protocols.errors.HpMultipleRequestsError
import com.galvemex.mobilecore.protocols.errors.HpNackError
import com.galvemex.mobilecore.protocols.fragmentation.Fragmentation
import com.galvemex.mobilecore.protocols.hp.Hp
import com.galvemex.mobilecore.protocols.hp.HpRequest
import com.galvemex.mobilecore.protocols.hp.command.AckType
import com.galvemex.mobilecore.protocols.hp.command.HpCommandType
import com.galvemex.mobilecore.protocols.packets.Crc32Packet
import com.galvemex.mobilecore.protocols.packets.FragmentPacket
import com.galvemex.mobilecore.protocols.packets.parts.Payload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The HP, CRC32 and fragmentation layers joined as the router joins them: a request goes down to
 * the bytes FROG would send, and the device's answer, written here byte by byte and cut into two
 * fragments, comes back up as the HP response.
 */
class ProtocolLayersTest {

    private fun layers(test: suspend (Hp, Crc32, Fragmentation) -> Unit) = runBlocking {
        // A fresh Job added to runBlocking's context gives the layers a scope of their own, which
        // the finally block cancels so no layer coroutine outlives the test.
        val scope = CoroutineScope(coroutineContext + Job())
        try {
            // Hp gets the default multi-command size limit, and Fragmentation gets a
            // MutableSharedFlow that nothing here emits into.
            test(Hp(scope, Hp.MAX_MULTI_COMMAND_SIZE_DEFAULT), Crc32(scope), Fragmentation(scope, MutableSharedFlow()))
        } finally {
            scope.cancel()
        }
    }

    /** The device's answer to sequence number 0: CRC32-wrapped, then cut into two fragments. */
    private fun deviceFragments(hpResponse: UByteArray): List<UByteArray> {
        // The CRC32 pdu is the protocol byte, the HP bytes and a 4-byte checksum. For the 7-byte
        // READ_OBJECTS answer that is 1 + 7 + 4 = 12 bytes.
        val crcPdu = Crc32Packet(Payload(hpResponse)).pdu
        // The first fragment takes bytes 0 to 4 with more data set and announces the full length.
        // The second takes the rest (7 of the 12 above) and carries no total length.
        return listOf(
            FragmentPacket(0, moreData = true, payload = Payload(crcPdu.copyOfRange(0, 5)), totalLength = crcPdu.size).pdu,
            FragmentPacket(1, moreData = false, payload = Payload(crcPdu.copyOfRange(5, crcPdu.size))).pdu,
        )
    }

    /**
     * Pushes the device fragments up the stack. Each layer's outUp is fetched before anything is
     * sent into its inUp, just as the down path fetches outDown before sending into inDown.
     */
    private suspend fun up(hp: Hp, crc32: Crc32, fragmentation: Fragmentation, fragments: List<UByteArray>) =
        fragmentation.outUp.let { fragmentsUp ->
            fragments.forEach { fragmentation.inUp.send(Result.success(it)) }
            val crcUp = crc32.outUp
            // Fragmentation turns the two fragments into a single element, the joined CRC32 pdu,
            // so one receive is enough.
            crc32.inUp.send(fragmentsUp.receive())
            val hpUp = hp.outUp
            hp.inUp.send(crcUp.receive())
            // The HP layer's answer is a Result: the response commands on success, or a failure
            // carrying the NACK.
            hpUp.receive()
        }

    @Test
    fun `an HP request goes down to one fragment and the two-fragment answer comes up as its response`() = layers { hp, crc32, fragmentation ->
        val hpDown = hp.outDown
        // expectedResponseContentSize 2 matches the two content bytes the device answers with
        // further down. The length byte 0x04 counts the four bytes after it.
        hp.inDown.send(listOf(HpRequest(HpCommandType.READ_OBJECTS, ubyteArrayOf(0x01u, 0x02u), expectedResponseContentSize = 2)))
        val hpPdu = hpDown.receive()
        // HP id, length, READ_OBJECTS, sequence number 0, payload
        assertEquals(listOf(0x00, 0x04, 0x58, 0x00, 0x01, 0x02), hpPdu.map { it.toInt() })

        val crcDown = crc32.outDown
        crc32.inDown.send(hpPdu)
        val crcPdu = crcDown.receive()
        // The protocol byte 0x09 comes first, then the HP pdu unchanged. The checksum bytes are
        // checked only by their count.
        assertEquals(listOf(0x09) + hpPdu.map { it.toInt() }, crcPdu.take(1 + hpPdu.size).map { it.toInt() })
        assertEquals(1 + hpPdu.size + 4, crcPdu.size)

        val fragmentsDown = fragmentation.outDown
        fragmentation.inDown.send(crcPdu)
        // a single last fragment: sequence 0, no more data, no total length
        assertEquals(listOf(0x0A, 0x00) + crcPdu.map { it.toInt() }, fragmentsDown.receive().map { it.toInt() })

        // 0x59 is READ_OBJECTS (0x58) with the low bit set, the form HP responses take. The length
        // 0x05 counts 0x59, sequence 0, the acknowledgment byte and 0xAA 0xBB.
        val response = up(hp, crc32, fragmentation, deviceFragments(ubyteArrayOf(0x00u, 0x05u, 0x59u, 0x00u, 0x00u, 0xAAu, 0xBBu)))

        val command = response.getOrThrow().single()
        assertEquals(HpCommandType.READ_OBJECTS, command.hpCommandType)
        assertTrue(command.isAck)
        assertEquals(listOf(0xAA, 0xBB), command.payload.data.map { it.toInt() })
    }

    @Test
    fun `a request whose answer exceeds the multi-command limit goes down alone, with no empty request before it`() = layers { hp, _, _ ->
        val hpDown = hp.outDown
        // 300 is above the default multi-command limit, yet the HP pdu is the same six bytes as
        // for size 2: nothing is sent in front of it.
        hp.inDown.send(listOf(HpRequest(HpCommandType.READ_OBJECTS, ubyteArrayOf(0x01u, 0x02u), expectedResponseContentSize = 300)))
        // HP id, length, READ_OBJECTS, sequence number 0, payload
        assertEquals(listOf(0x00, 0x04, 0x58, 0x00, 0x01, 0x02), hpDown.receive().map { it.toInt() })
    }

    @Test
    fun `a corrupted frame is rejected by the CRC32 layer`() = layers { _, crc32, _ ->
        val crcUp = crc32.outUp
        val pdu = Crc32Packet(Payload(ubyteArrayOf(0x00u, 0x05u, 0x59u, 0x00u, 0x00u, 0xAAu, 0xBBu))).pdu
        // Index 6 is HP byte 5, so 0xAA becomes 0xAB and the stored checksum no longer matches.
        pdu[6] = 0xABu

        crc32.inUp.send(Result.success(pdu))

        // The error arrives as a failed Result, not as a thrown exception, and is compared by
        // equality with the error object.
        assertEquals(Crc32InvalidError, crcUp.receive().exceptionOrNull())
    }

    @Test
    fun `a NACK answer fails the request with the command's reason`() = layers { hp, crc32, fragmentation ->
        val hpDown = hp.outDown
        hp.inDown.send(listOf(HpRequest(HpCommandType.WRITE_OBJECTS, ubyteArrayOf(0x07u), expectedResponseContentSize = 0)))
        // The request has to be sent so the answer has something to fail. Its bytes are not
        // checked here.
        hpDown.receive()

        // 0x4F is WRITE_OBJECTS' response form, 0x00 is sequence 0, and the acknowledgment byte
        // 0x0D is read as NACK_OBJECT_NOT_SUPPORTED.
        val response = up(hp, crc32, fragmentation, deviceFragments(ubyteArrayOf(0x00u, 0x03u, 0x4Fu, 0x00u, 0x0Du)))

        // The NACK reaches the caller wrapped: an HpMultipleRequestsError whose cause is the
        // HpNackError holding the parsed response.
        val error = response.exceptionOrNull() as HpMultipleRequestsError
        val nack = error.cause as HpNackError
        assertEquals(AckType.NACK_OBJECT_NOT_SUPPORTED, nack.hpCommandResponse.ack)
    }
}

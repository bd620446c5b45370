/*
 * Checks the FROG frame helpers on raw bytes alone, without any connection. It covers the fixed
 * connect control frame, the two-byte credit encoding, cutting a message into data frames by MTU
 * and merging them back, the size limits that raise FrogResponsePduTooBigError, and telling
 * received disconnect frames apart by their reason byte.
 */
package com.galvemex.mobilecore.protocols.frog.frames

import com.galvemex.mobilecore.protocols.errors.FrogResponsePduTooBigError
import com.galvemex.mobilecore.protocols.frog.frames.DataFrame.Companion.merge
import com.galvemex.mobilecore.protocols.frog.frames.DataFrame.Companion.splitInDataFrames
import com.galvemex.mobilecore.protocols.frog.toCreditsByteArray
import com.galvemex.mobilecore.protocols.frog.toCreditsInt
import com.galvemex.mobilecore.protocols.frog.toDisconnectMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * FROG, the lowest layer: the connect control frame, credits, data frames cut to the MTU and the
 * disconnect frames a device sends.
 */
class FrogFramesTest {

    @Test
    fun `the connect frame asks for FROG 1_0 at high throughput`() {
        // Compared byte for byte, so any change to the connect frame's layout fails here.
        assertEquals(
            listOf(0x00, 0x00, 0x03, 0x04, 0x01, 0x00),
            ConnectFrame().raw.map { it.toInt() },
        )
    }

    @Test
    fun `credits travel as two little-endian bytes`() {
        // 0x2C + 0x01 × 256 = 44 + 256 = 300. The one-byte input below is too short and yields -1
        // instead of throwing.
        assertEquals(300, ubyteArrayOf(0x2Cu, 0x01u).toCreditsInt())
        assertEquals(listOf(0x2C, 0x01), 300.toCreditsByteArray().map { it.toInt() })
        assertEquals(-1, ubyteArrayOf(0x2Cu).toCreditsInt())
    }

    @Test
    fun `a message longer than one MTU is cut into a start frame and continuation frames and joined again`() {
        val message = UByteArray(20) { (it + 1).toUByte() }

        // MTU 10: 7 bytes a frame; the start frame spends one on the total size.
        val frames = message.splitInDataFrames(mtu = 10)

        // 20 bytes fill the frames as 6 in the start frame (after its size byte), then 7 and 7: 6
        // + 7 + 7 = 20, each frame 7 long.
        assertEquals(listOf(7, 7, 7), frames.map { it.size })
        assertTrue(frames[0] is StartDataFrame)
        // The start frame's first data byte is the total message length, 20, not a message byte.
        assertEquals(20, frames[0].data[0].toInt())
        assertTrue(frames[1] is ContinuationDataFrame)
        assertEquals(message.toList(), frames.merge().toList())
    }

    @Test(expected = FrogResponsePduTooBigError::class)
    fun `a message above 144 bytes does not fit FROG 1`() {
        // MTU 247 could carry 200 bytes in frames; the refusal comes from the 144-byte message
        // limit, not from the frame count.
        UByteArray(200).splitInDataFrames(mtu = 247)
    }

    @Test(expected = FrogResponsePduTooBigError::class)
    fun `a message above 255 bytes is too big rather than sent with a wrapped size byte`() {
        // 300 bytes would otherwise announce 300 % 256 = 44 bytes.
        UByteArray(300).splitInDataFrames(mtu = 247)
    }

    @Test
    fun `disconnect frames are told apart by their reason byte`() {
        // Both frames share the leading bytes and differ only in the last one, the reason: 0x00
        // gives a host disconnect and 0x02 a lack of resources.
        assertTrue(ubyteArrayOf(0x00u, 0x01u, 0x01u, 0x00u).toDisconnectMessage() is HostDisconnectFrame)
        assertTrue(ubyteArrayOf(0x00u, 0x01u, 0x01u, 0x02u).toDisconnectMessage() is LackResourcesDisconnectFrame)
        // A data frame is no control frame.
        assertNull(ubyteArrayOf(0x05u, 0x01u, 0x01u, 0x00u).toDisconnectMessage())
    }
}

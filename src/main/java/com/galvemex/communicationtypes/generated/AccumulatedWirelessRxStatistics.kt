/*
 * Converts a record of seven received-traffic counters to and from a fixed 28-byte binary layout.
 * Each counter is held as a Long and also wrapped in a UInt32 when the object is built. serialize
 * writes those wrappers to a stream in declaration order. deserializeFrom reads them back in the
 * same order, and deserializeArrayFrom splits a buffer into consecutive 28-byte records. The field
 * order in serialize and deserializeFrom must stay identical, or the counters land in the wrong
 * fields.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class AccumulatedWirelessRxStatistics (
    val btClassicAudioPacketsSuccess: Long,
    val btClassicAudioFramesMissed: Long,
    val blePacketsSuccess: Long,
    val blePacketsFailure: Long,
    val dmPacketsSuccess: Long,
    val dmPacketsFailed: Long,
    val dmAudioFramesLost: Long
) : StructureType {

    @Transient private val _btClassicAudioPacketsSuccess = UInt32(btClassicAudioPacketsSuccess)
    @Transient private val _btClassicAudioFramesMissed = UInt32(btClassicAudioFramesMissed)
    @Transient private val _blePacketsSuccess = UInt32(blePacketsSuccess)
    @Transient private val _blePacketsFailure = UInt32(blePacketsFailure)
    @Transient private val _dmPacketsSuccess = UInt32(dmPacketsSuccess)
    @Transient private val _dmPacketsFailed = UInt32(dmPacketsFailed)
    @Transient private val _dmAudioFramesLost = UInt32(dmAudioFramesLost)

    companion object {
        // Seven four-byte UInt32 counters give 7 × 4 = 28 bytes per record.
        const val SERIALIZED_BYTE_COUNT: Int = 28

        // Little-endian is the default, so callers must pass the order the bytes were written
        // with.
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): AccumulatedWirelessRxStatistics {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each call takes the next four bytes from the shared stream, so the read order fixes
            // which counter gets which bytes.
            val btClassicAudioPacketsSuccess = UInt32.deserializeFrom(stream).get()
            val btClassicAudioFramesMissed = UInt32.deserializeFrom(stream).get()
            val blePacketsSuccess = UInt32.deserializeFrom(stream).get()
            val blePacketsFailure = UInt32.deserializeFrom(stream).get()
            val dmPacketsSuccess = UInt32.deserializeFrom(stream).get()
            val dmPacketsFailed = UInt32.deserializeFrom(stream).get()
            val dmAudioFramesLost = UInt32.deserializeFrom(stream).get()

            return AccumulatedWirelessRxStatistics(
                btClassicAudioPacketsSuccess = btClassicAudioPacketsSuccess,
                btClassicAudioFramesMissed = btClassicAudioFramesMissed,
                blePacketsSuccess = blePacketsSuccess,
                blePacketsFailure = blePacketsFailure,
                dmPacketsSuccess = dmPacketsSuccess,
                dmPacketsFailed = dmPacketsFailed,
                dmAudioFramesLost = dmAudioFramesLost
            )
        }

        // Each record is decoded on its own from a copied slice, with the caller's byte order
        // passed along.
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<AccumulatedWirelessRxStatistics> {
            val list = mutableListOf<AccumulatedWirelessRxStatistics>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count)
            {
                // With count = 3, each pass requests 28 bytes from the shared stream, covering the
                // first 84 bytes of the input.
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }
    }

    /**
     * A fresh stream is used on every call, so the same instance can be serialized repeatedly.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_btClassicAudioPacketsSuccess)
        stream.serialize(_btClassicAudioFramesMissed)
        stream.serialize(_blePacketsSuccess)
        stream.serialize(_blePacketsFailure)
        stream.serialize(_dmPacketsSuccess)
        stream.serialize(_dmPacketsFailed)
        stream.serialize(_dmAudioFramesLost)
        return stream.getBytes()
    }
}

/*
 * Maps a fixed 32-byte record to and from a byte array: two 32-bit counters, two 10-entry byte
 * maps each followed by a one-byte handle, and a trailing 16-bit field. deserializeFrom reads the
 * fields in declaration order from a StreamSerializableStream. serialize writes wrapped copies of
 * the same fields in the same order, so the two methods must always change together. equals and
 * hashCode compare the array fields by content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class BtClassicRxStatistics (
    val hfpAudioFramesSuccess: Long,
    val hfpAudioFramesLost: Long,
    val channelMap0: Array<Short>,
    val deviceHandle0: Short,
    val channelMap1: Array<Short>,
    val deviceHandle1: Short,
    val reserved: Int,
): StructureType {
    companion object {
        /**
         * 4 + 4 + 10 + 1 + 10 + 1 + 2 = 32 bytes; deserializeArrayFrom slices its input by this
         * size, so it must match the total width of the fields.
         */
        const val SERIALIZED_BYTE_COUNT = 32
        const val CHANNEL_MAP0_COUNT = 10
        const val CHANNEL_MAP1_COUNT = 10

        fun deserializeFrom(bytes : Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) : BtClassicRxStatistics {
            var stream = StreamSerializableStream(bytes, byteOrder)
            // Each read advances the shared stream, so fields must be read in exactly the order
            // serialize writes them; swapping two lines shifts every later field.
            val hfpAudioFramesSuccess = UInt32.deserializeFrom(stream).get()
            val hfpAudioFramesLost = UInt32.deserializeFrom(stream).get()
            val channelMap0 = UInt8.deserializeArrayFrom(stream, CHANNEL_MAP0_COUNT).get()
            val deviceHandle0 = UInt8.deserializeFrom(stream).get()
            val channelMap1 = UInt8.deserializeArrayFrom(stream, CHANNEL_MAP1_COUNT).get()
            val deviceHandle1 = UInt8.deserializeFrom(stream).get()
            val reserved = UInt16.deserializeFrom(stream).get()
            return BtClassicRxStatistics(
                hfpAudioFramesSuccess = hfpAudioFramesSuccess,
                hfpAudioFramesLost = hfpAudioFramesLost,
                channelMap0 = channelMap0,
                deviceHandle0 = deviceHandle0,
                channelMap1 = channelMap1,
                deviceHandle1 = deviceHandle1,
                reserved = reserved,
            )
        }

        fun deserializeArrayFrom(bytes : Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) : Array<BtClassicRxStatistics> {
            val result = ArrayList<BtClassicRxStatistics>()
            var stream = StreamSerializableStream(bytes, byteOrder)
            for (`_` in 0 until count) {
                // Each element is decoded from its own 32-byte slice taken in sequence, so a count
                // of 3 consumes bytes 0 to 95; a count of 0 returns an empty array.
                val element = deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
                result.add(element)
            }
            return result.toTypedArray()
        }
    }

    @Transient private val _hfpAudioFramesSuccess =  UInt32(hfpAudioFramesSuccess)
    @Transient private val _hfpAudioFramesLost =  UInt32(hfpAudioFramesLost)
    @Transient private val _channelMap0 =  channelMap0.map {  UInt8(it) }.toTypedArray()
    @Transient private val _deviceHandle0 =  UInt8(deviceHandle0)
    @Transient private val _channelMap1 =  channelMap1.map {  UInt8(it) }.toTypedArray()
    @Transient private val _deviceHandle1 =  UInt8(deviceHandle1)
    @Transient private val _reserved =  UInt16(reserved)

    /**
     * Writes the wrappers in the same order deserializeFrom reads them, each map limited to its
     * declared count.
     */
    override fun serialize(byteOrder: ByteOrder) : Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_hfpAudioFramesSuccess)
        stream.serialize(_hfpAudioFramesLost)
        stream.serializeArray(_channelMap0, CHANNEL_MAP0_COUNT)
        stream.serialize(_deviceHandle0)
        stream.serializeArray(_channelMap1, CHANNEL_MAP1_COUNT)
        stream.serialize(_deviceHandle1)
        stream.serialize(_reserved)
        return stream.getBytes()
    }

    /**
     * Overridden because data-class equality would compare the Array fields by reference;
     * contentEquals compares them element by element, so two decodes of the same bytes are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BtClassicRxStatistics

        if (hfpAudioFramesSuccess != other.hfpAudioFramesSuccess) return false
        if (hfpAudioFramesLost != other.hfpAudioFramesLost) return false
        if (!channelMap0.contentEquals(other.channelMap0)) return false
        if (deviceHandle0 != other.deviceHandle0) return false
        if (!channelMap1.contentEquals(other.channelMap1)) return false
        if (deviceHandle1 != other.deviceHandle1) return false
        if (reserved != other.reserved) return false

        return true
    }

    /**
     * Combines the same fields as equals, using contentHashCode for the arrays, so instances that
     * compare equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = hfpAudioFramesSuccess.hashCode()
        result = 31 * result + hfpAudioFramesLost.hashCode()
        result = 31 * result + channelMap0.contentHashCode()
        result = 31 * result + deviceHandle0.hashCode()
        result = 31 * result + channelMap1.contentHashCode()
        result = 31 * result + deviceHandle1.hashCode()
        result = 31 * result + reserved.hashCode()
        return result
    }

 }

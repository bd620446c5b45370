/*
 * Holds three 16-bit usage values and converts them to and from bytes. serialize writes
 * mediaStreamer, btA2dp and btHfp in that order as UInt16 values in the requested byte order.
 * deserializeFrom reads them back in the same order, so the two orders must stay in step.
 * deserializeArrayFrom decodes a run of fixed-size records from one buffer.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class IntervalLoggingStreamingUsage(
    public val mediaStreamer: Int,
    public val btA2dp: Int,
    public val btHfp: Int
) : StructureType {
    /**
     * The UInt16 wrappers are built from the Int fields when the object is constructed and are
     * what serialize writes. Transient keeps them out of kotlinx serialization, so only the three
     * Int properties are serialized there.
     */
    @Transient
    private val _mediaStreamer: UInt16 = UInt16(mediaStreamer)

    @Transient
    private val _btA2dp: UInt16 = UInt16(btA2dp)

    @Transient
    private val _btHfp: UInt16 = UInt16(btHfp)

    /**
     * The result holds three 2-byte values, six bytes in total, matching SERIALIZED_BYTE_COUNT.
     */
    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_mediaStreamer)
        stream.serialize(_btA2dp)
        stream.serialize(_btHfp)
        return stream.getBytes()
    }

    /**
     * Compares the Int values rather than the UInt16 wrappers.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other?.javaClass != javaClass) return false

        other as IntervalLoggingStreamingUsage

        if (mediaStreamer != other.mediaStreamer) return false
        if (btA2dp != other.btA2dp) return false
        if (btHfp != other.btHfp) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = mediaStreamer.hashCode()
        result = 31 * result + btA2dp.hashCode()
        result = 31 * result + btHfp.hashCode()
        return result
    }

    public companion object {
        /**
         * Three UInt16 fields of 2 bytes each give 6 bytes; deserializeArrayFrom uses this as its
         * record size.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 6

        /**
         * Defaults to little-endian, so a caller must pass the byte order the bytes were written
         * with.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): IntervalLoggingStreamingUsage {
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            val mediaStreamer = UInt16.deserializeFrom(stream = stream)
            val btA2dp = UInt16.deserializeFrom(stream = stream)
            val btHfp = UInt16.deserializeFrom(stream = stream)
            return IntervalLoggingStreamingUsage(mediaStreamer = mediaStreamer.get(), btA2dp = btA2dp.get(), btHfp =
                    btHfp.get())
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<IntervalLoggingStreamingUsage> {
            val list = mutableListOf<IntervalLoggingStreamingUsage>()
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            // Each pass requests SERIALIZED_BYTE_COUNT bytes from the shared stream and decodes
            // them as one record. For count 2 this asks for two 6-byte slices.
            for (i in 0 until count) {
                list.add(deserializeFrom(bytes = stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder =
                        byteOrder))
            }

            return list.toTypedArray()
        }
    }
}

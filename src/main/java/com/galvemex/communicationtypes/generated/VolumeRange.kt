/*
 * Holds three signed byte values (a lower limit, an upper limit and a nominal value) and converts
 * them to and from a compact wire form. Each value is wrapped once in an SInt8 at construction.
 * serialize writes these wrappers into a StreamSerializableStream in the order lower, upper,
 * nominal, and deserializeFrom reads them back in that same order. The two methods must therefore
 * stay in step with each other and with SERIALIZED_BYTE_COUNT, which deserializeArrayFrom relies
 * on to split a buffer into elements.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class VolumeRange(
    val lowerLimit: Byte,
    val upperLimit: Byte,
    val nominal: Byte
) : StructureType {
    @Transient
    private val _lowerLimit = SInt8(lowerLimit)
    @Transient
    private val _upperLimit = SInt8(upperLimit)
    @Transient
    private val _nominal = SInt8(nominal)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_lowerLimit)
        stream.serialize(_upperLimit)
        stream.serialize(_nominal)
        return stream.getBytes()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as VolumeRange
        if (lowerLimit != other.lowerLimit) return false
        if (upperLimit != other.upperLimit) return false
        if (nominal != other.nominal) return false
        return true
    }

    override fun hashCode(): Int {
        var result = lowerLimit.hashCode()
        result = 31 * result + upperLimit.hashCode()
        result = 31 * result + nominal.hashCode()
        return result
    }

    override fun toString(): String {
        return "VolumeRange(lowerLimit=$lowerLimit, upperLimit=$upperLimit, nominal=$nominal)"
    }

    companion object {
        /**
         * This gives the number of bytes each element takes in an array buffer, and
         * deserializeArrayFrom advances by exactly this many bytes per element.
         */
        const val SERIALIZED_BYTE_COUNT = 3

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): VolumeRange {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val _lowerLimit = SInt8.deserializeFrom(stream)
            val _upperLimit = SInt8.deserializeFrom(stream)
            val _nominal = SInt8.deserializeFrom(stream)
            return VolumeRange(
                lowerLimit = _lowerLimit.get(),
                upperLimit = _upperLimit.get(),
                nominal = _nominal.get()
            )
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<VolumeRange> {
            val list = ArrayList<VolumeRange>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each element takes the next SERIALIZED_BYTE_COUNT bytes from the stream
            for (i in 0 until count) {
                // For example, with count = 2 and six input bytes, the first call gets bytes 0 to
                // 2 and the second gets bytes 3 to 5. A count of 0 returns an empty array.
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }
    }
}

/*
 * Holds one heart rate sample with its quality factor and converts it to and from bytes. On
 * construction, both values are converted to unsigned 8-bit wrappers, which serialize writes to a
 * stream in a fixed order. deserializeFrom reads them back in that same order.
 * deserializeArrayFrom cuts a byte array into fixed-size chunks and decodes each one. Writing and
 * reading must both keep heart rate first and quality factor second.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.Percent
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class HeartRateStreamData(
    val heartRate: Short,
    val qualityFactor: Percent,
) : StructureType {

    /**
     * Marked transient so kotlinx serialization skips these cached wire forms and encodes only the
     * two constructor properties.
     */
    @Transient
    private val _heartRate: UInt8 = UInt8(heartRate)

    @Transient
    private val _qualityFactor: UInt8 = qualityFactor.rawValue

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(_heartRate)
        stream.serialize(_qualityFactor)

        return stream.bytes
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as HeartRateStreamData

        if (heartRate != other.heartRate) return false
        if (qualityFactor != other.qualityFactor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = heartRate.hashCode()
        result = 31 * result + qualityFactor.hashCode()
        return result
    }

    companion object {
        /**
         * The number of bytes per record written by serialize; deserializeArrayFrom steps through
         * its input in chunks of this size.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 2
        /**
         * Uses little endian when the caller gives no byte order.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): HeartRateStreamData {
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)

            val _heartRate = UInt8.deserializeFrom(stream)
            val heartRate = _heartRate.get()

            val qualityFactor = Percent(rawValue = UInt8.deserializeFrom(stream))

            return HeartRateStreamData(
                heartRate = heartRate,
                qualityFactor = qualityFactor,
            )
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<HeartRateStreamData> {
            val entries = mutableListOf<HeartRateStreamData>()
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)

            // Each pass takes the next chunk from the shared stream, so count 3 decodes bytes 0-1,
            // 2-3 and 4-5, and count 0 returns an empty array.
            repeat(count) {
                val serialized = stream.getBytes(SERIALIZED_BYTE_COUNT)
                entries.add(deserializeFrom(bytes = serialized, byteOrder = byteOrder))
            }
            return entries.toTypedArray()
        }
    }
}

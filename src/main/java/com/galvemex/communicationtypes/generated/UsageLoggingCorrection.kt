/*
 * Holds one signed 16-bit average step correction and converts it to and from a byte structure in
 * a chosen byte order. serialize writes the raw SInt16 through a StreamSerializableStream.
 * deserializeFrom reads that value back and wraps it as a DataLoggingCorrection.
 * deserializeArrayFrom cuts consecutive fixed-size chunks from one stream to rebuild several
 * values.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.semantictypes.DataLoggingCorrection
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class UsageLoggingCorrection internal constructor(val averageStepCorrection: DataLoggingCorrection) : StructureType {
    // Raw value used for byte serialization; not part of the serial form.
    @Transient
    private val _averageStepCorrection: SInt16 = averageStepCorrection.rawValue

    /**
     * Only the raw field is written, in the byte order the caller passes.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_averageStepCorrection)
        return stream.bytes
    }

    /**
     * Equality and hash go by averageStepCorrection alone, since the transient raw copy is derived
     * from it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UsageLoggingCorrection

        if (averageStepCorrection != other.averageStepCorrection) return false

        return true
    }

    override fun hashCode(): Int {
        return averageStepCorrection.hashCode()
    }

    public companion object {
        const val SERIALIZED_BYTE_COUNT: Int = 2

        /**
         * The byte order defaults to little-endian, so callers must pass whatever order serialize
         * used.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingCorrection {
            val streamDeserializable = StreamSerializableStream(bytes, byteOrder)
            val averageStepCorrection = DataLoggingCorrection(SInt16.deserializeFrom(streamDeserializable))

            return UsageLoggingCorrection(averageStepCorrection)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<UsageLoggingCorrection> {
            val list = ArrayList<UsageLoggingCorrection>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each pass takes the next SERIALIZED_BYTE_COUNT bytes from the shared stream, so
            // count 3 reads bytes 0–1, 2–3 and 4–5. A count of 0 returns an empty array.
            for (i in 0 until count) {
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }
    }
}

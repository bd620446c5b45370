package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Active situation.
 *
 * @property situationForeignKey Foreign key of the active situation.
 *
 */
@Serializable
data class ActiveSituation (
    val situationForeignKey: ForeignKey
) : StructureType {
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // Writes only the foreign key's raw value; deserializeFrom reads it back as one UInt8.
        stream.serialize(_situationForeignKey)
        return stream.getBytes()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ActiveSituation
        return situationForeignKey == other.situationForeignKey
    }

    override fun hashCode(): Int = situationForeignKey.hashCode()

    companion object {
        /**
         * Creates an [ActiveSituation] instance from the given bytes.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ActiveSituation {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return ActiveSituation(
                situationForeignKey = ForeignKey(UInt8.deserializeFrom(stream))
            )
        }

        /**
         * Creates an array of [ActiveSituation] instances from a given bytes stream.
         *
         * @param bytes The data bytes from which to parse the instance.
         * @param count Number of structure instances to parse.
         * @param byteOrder The byte order to be used for parsing.
         *
         * @return An array of the parsed instances.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ActiveSituation> {
            // Each instance takes the next SERIALIZED_BYTE_COUNT bytes in order. For example,
            // count 3 reads bytes 0, 1 and 2. A count of 0 yields an empty array.
            val result = mutableListOf<ActiveSituation>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            (0..count - 1).forEach { _ ->
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }

        // Must match the single UInt8 that deserializeFrom reads, since deserializeArrayFrom
        // slices the input by this size.
        const val SERIALIZED_BYTE_COUNT = 1
    }

    @Transient
    private val _situationForeignKey = situationForeignKey.rawValue
}

package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.semantictypes.StrengthDelta
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Relative change in strength.
 *
 * @param strengthDelta Delta in strength.
 */
@Serializable
data class RelativeStrength(
    val strengthDelta: StrengthDelta
) : StructureType {
    /**
     * Output is SERIALIZED_BYTE_COUNT bytes, the signed raw delta, so byteOrder cannot change the
     * result.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(this._strengthDelta)
        return stream.bytes
    }

    /**
     * Equality rests on strengthDelta alone; _strengthDelta is derived from it and need not be
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RelativeStrength

        if (strengthDelta != other.strengthDelta) return false

        return true
    }

    /**
     * Matches equals, which also uses only strengthDelta.
     */
    override fun hashCode(): Int {
        return strengthDelta.hashCode()
    }

    companion object {
        /**
         * The length of the serialized data in bytes
         */
        const val SERIALIZED_BYTE_COUNT = 1

        /**
         * Deserialize `RelativeStrength` from byte array.
         *
         * @param bytes Array of bytes from which to deserialize
         * @return `RelativeStrength` deserialized from the byte array
         */
        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): RelativeStrength {
            val stream = StreamSerializableStream(bytes, byteOrder)

            var strengthDelta = StrengthDelta(
                rawValue = SInt8.deserializeFrom(stream)
            )

            return RelativeStrength(
                strengthDelta
            )
        }

        /**
         * Deserialize a contiguous array of instances of `RelativeStrength` from byte array.
         *
         * @param bytes Array of bytes from which to deserialize
         * @return `RelativeStrength` deserialized from the byte array
         */
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<RelativeStrength> {
            val array = ArrayList<RelativeStrength>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each element consumes SERIALIZED_BYTE_COUNT bytes from the shared stream, so count 3
            // reads bytes 0 to 2; count 0 returns an empty array.
            for (i in 0 until count) {
                array.add(RelativeStrength.deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return array.toTypedArray()
        }
    }

    /**
     * Transient keeps the raw SInt8 out of kotlinx serialization; it is recomputed from
     * strengthDelta on every construction.
     */
    @Transient private val _strengthDelta: SInt8 = strengthDelta.rawValue
}

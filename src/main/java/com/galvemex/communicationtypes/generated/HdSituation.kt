package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * This structure describes a situation.
 *
 * @constructor Creates a HdSituation with all the given parameters.
 *
 * @property situationClusterForeignKey A foreign key pointing to a situation cluster.
 */
@Serializable
data class HdSituation(
    val situationClusterForeignKey: ForeignKey
) : StructureType {

    /**
     * Transient keeps this cached raw value out of kotlinx serialization; only the foreign key
     * property is serialized there.
     */
    @Transient
    private val _situationClusterForeignKey = situationClusterForeignKey.rawValue

    /**
     * Serializes this HdSituation as an array of bytes using the specified byte order.
     *
     * @param byteOrder The byte order that should be used during serialization.
     *
     * @return The serialized bytes.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // Writes the raw key as the single byte that deserializeFrom reads back as a UInt8.
        stream.serialize(_situationClusterForeignKey)
        return stream.bytes
    }

    companion object {
        /**
         * Creates a HdSituation by deserializing the provided array of bytes with respect to the byte order.
         *
         * @param bytes An array of bytes in the representation of this HdSituation.
         * @param byteOrder The byte order to be used during deserialization.
         *
         * @return The deserialized instance of the type.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): HdSituation {
            // The value is one byte, so byte order does not change its encoding.
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            return HdSituation(
                situationClusterForeignKey = ForeignKey(UInt8.deserializeFrom(stream))
            )
        }

        /**
         * Creates an array of HdSituation by deserializing the provided array of bytes with respect to the byte order.
         *
         * @param bytes An array of bytes in the representation of an array of HdSituation.
         * @param count The count of HdSituation objects to deserialize.
         * @param byteOrder The byte order to be used during deserialization.
         *
         * @return An array containing the deserialized instances of the type.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<HdSituation> {
            // A count of zero returns an empty array without reading any bytes.
            val instances = ArrayList<HdSituation>()
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            for (index in 0 until count) {
                // Each element takes SERIALIZED_BYTE_COUNT bytes from the shared stream in order,
                // so with count 3 elements come from bytes 0, 1 and 2.
                instances.add(deserializeFrom(stream.getBytes(HdSituation.SERIALIZED_BYTE_COUNT), byteOrder = byteOrder))
            }
            return instances.toTypedArray()
        }
        /**
         * The count of bytes that are used when serializing a HdSituation.
         */
        const val SERIALIZED_BYTE_COUNT = 1
    }

}

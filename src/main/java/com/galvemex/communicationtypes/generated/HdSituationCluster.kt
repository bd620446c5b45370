package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import kotlinx.serialization.Serializable

/**
 * Initializes an instance of [HdSituationCluster].
 *
 * @property scenarioForeignKey Foreign key to the scenario.
 */
@Serializable
data class HdSituationCluster(
    val scenarioForeignKey: ForeignKey
) : StructureType {

    /**
     * Writes the single field; the result holds SERIALIZED_BYTE_COUNT (1) byte, so the byte order
     * does not change the output.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(scenarioForeignKey.rawValue)

        return stream.bytes
    }

    companion object {

        /** Serialized byte count of [HdSituationCluster] */
        const val SERIALIZED_BYTE_COUNT = 1

        /**
         * Deserializes the data for [HdSituationCluster] from the specified
         * [bytes] array and returns a new instance of [HdSituationCluster].
         *
         * @param bytes The byte array used for the deserialization.
         * @param byteOrder The byte order used for serialization.
         * @return The deserialized [HdSituationCluster] instance.
         */
        fun deserializeFrom(bytes: Array<Byte>,
                            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): HdSituationCluster {
            val stream = StreamSerializableStream(bytes, byteOrder)

            // The key is read as one UInt8, matching the one byte written by serialize.
            val scenarioForeignKey = ForeignKey(
                              UInt8.deserializeFrom(stream))

            return HdSituationCluster(scenarioForeignKey)
        }

        /**
         * Deserializes the data for an array of [HdSituationCluster] from the specified
         * [bytes] array and returns a new array of [HdSituationCluster].
         *
         * @param bytes The byte array used for the deserialization.
         * @param count: The number of [HdSituationCluster] instances to deserialize.
         * @param byteOrder The byte order used for serialization.
         * @return An array of [HdSituationCluster] instances.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int,
                                                      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<HdSituationCluster> {
            val elements = mutableListOf<HdSituationCluster>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            // A count of zero or less gives an empty range and so an empty array.
            for (i in 0 until count) {
                // Each element takes the next SERIALIZED_BYTE_COUNT bytes from the shared stream,
                // so a count of 3 reads bytes 0, 1 and 2 in order.
                elements.add(
                    HdSituationCluster.deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return elements.toTypedArray()
        }
    }
}

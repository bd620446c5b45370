package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class IntervalLoggingRunningDistance(
    val distance: Int,
) : StructureType {

    /**
     * Kept out of kotlinx serialization, which stores only distance; this wire form is rebuilt
     * from distance on each construction.
     */
    @Transient
    private val _distance: UInt16 = UInt16(distance)

    /**
     * Serialize this structure type to a byte array.
     *
     * @param byteOrder The byte order of the finally serialized type.
     *
     * @return The serialized data of this structure type.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> =
        StreamSerializableStream(byteOrder = byteOrder).
        apply { serialize(_distance) }.
        getBytes()

    companion object {
        // Two bytes per entry, the width of one UInt16; deserializeArrayFrom advances by this
        // amount, so it must match the fields read in deserializeFrom.
        internal const val SERIALIZED_BYTE_COUNT = 2

        /**
         * Deserialize a structure type from a byte array.
         *
         * @param bytes The bytes which contain the data of the raw type.
         * @param byteOrder The byte order of the raw type.
         *
         * @return The deserialized structure type.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): IntervalLoggingRunningDistance {
            val stream: StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)

            val _distance: UInt16 = (UInt16.deserializeFrom(stream))

            return IntervalLoggingRunningDistance(
                distance = _distance.get(),
            )
        }

        /**
         * Deserialize [count] consecutive structure types from a byte array.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<IntervalLoggingRunningDistance> {
            val result: MutableList<IntervalLoggingRunningDistance> = mutableListOf()
            val stream = StreamSerializableStream(bytes, byteOrder)

            // A count of zero or less gives an empty array.
            for (i in 0 until count) {
                // Each pass takes the next two bytes from the shared stream, so for count 3 the
                // entries come from offsets 0, 2 and 4.
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return result.toTypedArray()
        }
    }
}

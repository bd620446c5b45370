/*
 * Converts a walking distance to and from a fixed four-byte wire record. serialize writes the
 * UInt32 form through a stream in the caller's byte order; deserializeFrom reads one record back,
 * defaulting to little endian, so both sides must agree on order.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class LiveWalkingDistance (
    public val distance: Long,
) : StructureType  {

    // Wire representation of distance
    @Transient
    private val _distance: UInt32 = UInt32(distance)

    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_distance)
        return stream.getBytes()
    }

    public companion object {

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN ): LiveWalkingDistance {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return LiveWalkingDistance(
                distance = UInt32.deserializeFrom(stream).get(),
            )
        }

        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN ): Array<LiveWalkingDistance> {
            val list: MutableList<LiveWalkingDistance> = mutableListOf()
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                // Each pass takes the next four bytes from the shared stream, so a count of 3
                // reads bytes 0 to 11 in turn.
                list.add(deserializeFrom((stream.getBytes(SERIALIZED_BYTE_COUNT)), byteOrder))
            }
            return list.toTypedArray()
        }
        /**
         * The size of the single UInt32 field, used to step through packed arrays.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 4
    }
}

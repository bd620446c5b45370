/*
 * Encodes and decodes a zoom direction command as a fixed-size binary record holding a random id,
 * a silent flag and a direction. serialize writes the three wrapped fields into a
 * StreamSerializableStream in a set order. deserializeFrom reads them back in the same order to
 * rebuild the action, and deserializeArrayFrom splits a buffer into consecutive records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ZoomDirectionAction(val randId: Int, val silent: Boolean, val direction: Direction): StructureType {
    @Transient
    private val _randId = UInt16(randId)

    @Transient
    private val _silent = Bool8(silent)

    @Transient
    private val _direction = Enum8(direction.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // The write order is the wire layout and must match the read order in deserializeFrom.
        stream.serialize(_randId)
        stream.serialize(_silent)
        stream.serialize(_direction)

        return stream.getBytes()
    }

    companion object {
        /**
         * Bytes per record; deserializeArrayFrom slices its input by this, so it must equal what
         * serialize writes.
         */
        const val SERIALIZED_BYTE_COUNT = 4

        // Deserialization
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ZoomDirectionAction {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val _randId = UInt16.deserializeFrom(stream).get()

            val _silent = Bool8.deserializeFrom(stream).get()

            val _direction = Direction.createFromValue(Enum8.deserializeFrom(stream).get())

            return ZoomDirectionAction(_randId, _silent, _direction)
        }

        // Array deserialization
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<ZoomDirectionAction> {
            val elements: MutableList<ZoomDirectionAction> = mutableListOf()
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Each pass asks the shared stream for the next SERIALIZED_BYTE_COUNT bytes, so count
            // 3 consumes 12 bytes, and count 0 yields an empty array.
            for (i in 0..<count) {
                elements.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return elements.toTypedArray()
        }
    }

}

/*
 * Holds a factory-state flag and converts it to and from its one-byte wire form. The Boolean is
 * wrapped in a Bool8 at construction. serialize writes that wrapper to a stream, while the
 * companion reads one byte back into a Boolean, or a run of such bytes into an array.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class FactoryState(
    val isFactoryState: Boolean
) : StructureType {

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        // Writes the Bool8 wrapper rather than the plain Boolean, so Bool8 decides the byte
        // layout.
        stream.serialize(_isFactoryState)

        return stream.bytes
    }

    // Separate property for serialization so that the human interface of the constructor of this class is always the
    // same, regardless of the value of the used BoolXYZ serialization type.
    @Transient
    private val _isFactoryState = Bool8(isFactoryState)

    companion object {
        // Width of one serialized record; deserializeArrayFrom slices its input by this many bytes
        // per element.
        const val SERIALIZED_BYTE_COUNT: Int = 1

        @OptIn(ExperimentalUnsignedTypes::class)
        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): FactoryState {
            val stream = StreamSerializableStream(bytes, byteOrder = byteOrder)
            val _isFactoryState = Bool8.deserializeFrom(stream).get()

            return FactoryState(
                isFactoryState = _isFactoryState
            )
        }

        @OptIn(ExperimentalUnsignedTypes::class)
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<FactoryState> {
            val values = mutableListOf<FactoryState>()
            val stream = StreamSerializableStream(bytes, byteOrder = byteOrder)
            // Each pass asks the shared stream for SERIALIZED_BYTE_COUNT bytes and decodes them as
            // one record; a count of 0 gives an empty array.
            for (i in (0 until count)) {
                values += deserializeFrom(
                    stream.getBytes(SERIALIZED_BYTE_COUNT),
                    byteOrder = byteOrder
                )
            }
            return values.toTypedArray()
        }
    }
}

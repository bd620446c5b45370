/*
 * Converts an AttachedHeadPiece to and from its one-byte stream form. The constructor wraps the
 * enum's value in an Enum8, and serialize writes that Enum8 through a StreamSerializableStream.
 * deserializeFrom reads an Enum8 back and maps it to the enum. deserializeArrayFrom takes count
 * chunks of one byte each and decodes each chunk the same way.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Wrapper for "AttachedHeadPiece" when used in streams.
 */
@Serializable
data class AttachedHeadPieceBox(
    val attachedHeadPiece: AttachedHeadPiece
) : StructureType {
    /**
     * Built once at construction and marked transient, so kotlinx serialization encodes only
     * attachedHeadPiece.
     */
    @Transient
    private val _attachedHeadPiece: Enum8 = Enum8(attachedHeadPiece.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream: StreamSerializableStream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_attachedHeadPiece)
        return stream.bytes
    }

    public companion object {
        /**
         * The number of bytes of the entire serialized data.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        /**
         * Converts the encoded value to its domain representation.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): AttachedHeadPieceBox {
            val stream: StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)
            val _attachedHeadPiece: Enum8 = Enum8.deserializeFrom(stream)
            // createFromValue uses first, so a byte that matches no entry throws
            // NoSuchElementException; for example, 2 gives CII.
            return AttachedHeadPieceBox(AttachedHeadPiece.createFromValue(_attachedHeadPiece.get()))
        }

        /**
         * Converts the encoded values to their domain representations.
         */
        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<AttachedHeadPieceBox> {
            val result: MutableList<AttachedHeadPieceBox> = mutableListOf()
            val stream: StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)
            // A count of zero returns an empty array.
            for (i: Int in 0 until count) {
                // Each element takes SERIALIZED_BYTE_COUNT bytes from the one shared stream and
                // decodes them in a new stream with the same byte order.
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }
    }
}

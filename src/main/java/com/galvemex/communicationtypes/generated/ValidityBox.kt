/*
 * Converts a single Validity to and from its one-byte wire form, and reads runs of such bytes into
 * arrays. serialize writes the Enum8 held in _validity through a StreamSerializableStream in the
 * requested byte order. deserializeFrom reads an Enum8 and maps it back through
 * Validity.createFromValue, so a byte other than 0 or 1 throws. deserializeArrayFrom cuts a shared
 * stream into fixed-size records and decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Wraps one [Validity] so it can be an element of a device table.
 */
@Serializable
data class ValidityBox(
    val validity: Validity
) : StructureType {
    // Wire representations, kept out of the serial form
    @Transient
    private val _validity = Enum8(validity.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // Field order here is the wire layout and must match the read order in deserializeFrom.
        stream.serialize(_validity)
        return stream.bytes
    }

    companion object {
        /**
         * Fixed wire size: validity (1) = 1 bytes.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 1

        /**
         * Byte order defaults to little endian; a one-byte record reads the same in either order.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ValidityBox {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return ValidityBox(
                validity = Validity.createFromValue(Enum8.deserializeFrom(stream).get())
            )
        }

        /**
         * Reads count records of SERIALIZED_BYTE_COUNT bytes each, back to back; count zero gives
         * an empty array.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ValidityBox> {
            val list = mutableListOf<ValidityBox>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each pass takes the next SERIALIZED_BYTE_COUNT bytes of the one stream, so with
                // count 3 the records come from bytes 0, 1 and 2, and bytes after the last record
                // are not read.
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }
    }
}

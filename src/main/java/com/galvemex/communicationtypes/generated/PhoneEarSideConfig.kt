/*
 * Converts one ear-side flag to and from its wire form. The boolean is wrapped in a Bool8 at
 * construction. serialize writes that Bool8 through a StreamSerializableStream. deserializeFrom
 * reads a Bool8 back and rebuilds the config. deserializeArrayFrom splits a buffer into fixed-size
 * records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class PhoneEarSideConfig(
    val isPhoneEarSide: Boolean
) : StructureType {
    // Wire representation of the flag; not part of the serial form
    @Transient
    private val phoneEarSideBool8: Bool8 = Bool8(value = isPhoneEarSide)

    /**
     * Writes the Bool8 into a new stream in the requested byte order; the stream's collected bytes
     * become the value of with, and so the result.
     */
    override fun serialize(byteOrder: ByteOrder) = with(StreamSerializableStream(byteOrder = byteOrder)) {
        serialize(phoneEarSideBool8)
        bytes
    }

    companion object {
        const val SERIALIZED_BYTE_COUNT = 1

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) =
            with(StreamSerializableStream(bytes, byteOrder)) {
                PhoneEarSideConfig(Bool8.deserializeFrom(this).get())
            }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) =
            mutableListOf<PhoneEarSideConfig>().apply {
                val stream = StreamSerializableStream(bytes, byteOrder)
                repeat(count) {
                    // Each pass takes the next SERIALIZED_BYTE_COUNT bytes from one shared stream,
                    // so count 3 reads 3 consecutive records in order; count 0 gives an empty
                    // array.
                    add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder = byteOrder))
                }
            }.toTypedArray()
    }
}

/*
 * Wraps one VolumeType so it can be written to and read from a byte stream as a single Enum8 byte.
 * serialize writes the Enum8 built at construction into a fresh stream and returns its bytes.
 * deserializeFrom reads one Enum8 and resolves it through VolumeType.createFromValue.
 * deserializeArrayFrom cuts the input into fixed-size chunks and decodes each chunk.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Data structure contains data of VolumeTypeBox
 *
 */
@Serializable
data class VolumeTypeBox(

    val volumeType: VolumeType
) : StructureType {

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        return StreamSerializableStream(byteOrder = byteOrder).also {
            // The code written is volumeType.value, captured when the object was created.
            it.serialize(_volumeType)
        }.bytes
    }

    /**
     * Only volumeType is compared, since _volumeType is derived from it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as VolumeTypeBox
        return volumeType == other.volumeType
    }

    /**
     * Transient keeps this helper out of kotlinx serialization output, and it is rebuilt from
     * volumeType.
     */
    @Transient
    private val _volumeType = Enum8(volumeType.value)

    companion object {

        // deserializeArrayFrom advances by this many bytes for each element.
        const val SERIALIZED_BYTE_COUNT = 1

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): VolumeTypeBox {
            val stream = StreamSerializableStream(bytes, byteOrder)

            val deserializedVolumeType = VolumeType.createFromValue(Enum8.deserializeFrom(stream).get())

            return VolumeTypeBox(deserializedVolumeType)
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>, count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<VolumeTypeBox> {
            val result = mutableListOf<VolumeTypeBox>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Takes the next byte for each element, so count 3 reads bytes 0, 1 and 2 in
                // order.
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }

    }
}

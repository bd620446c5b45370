/*
 * Holds one boolean flag and converts it to and from its one-byte form through Bool8 and
 * StreamSerializableStream. Serializing writes the cached Bool8 into a new stream and returns its
 * bytes. Deserializing reads a Bool8 back and rebuilds the data class. The array variant decodes
 * count one-byte slices in turn.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BeamformerStrengthOverrideEnable(val enabled: Boolean) : StructureType {
    /**
     * Built once from enabled when the object is constructed. It is marked Transient, so kotlinx
     * serialization encodes only enabled.
     */
    @Transient
    private val _enabled = Bool8(enabled)
    companion object {
        const val SERIALIZED_BYTE_COUNT = 1

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BeamformerStrengthOverrideEnable {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return BeamformerStrengthOverrideEnable(Bool8.deserializeFrom(stream).get())
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BeamformerStrengthOverrideEnable> {
            val list = arrayListOf<BeamformerStrengthOverrideEnable>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each element is decoded from a one-byte slice taken with getBytes(1), which
                // matches SERIALIZED_BYTE_COUNT.
                list += deserializeFrom(stream.getBytes(1), byteOrder)
            }
            return list.toTypedArray()
        }
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_enabled)

        return stream.bytes
    }
}

/*
 * Models one xDomEq bark-band mapping entry as a single unsigned byte and converts it to and from
 * raw bytes. The constructor keeps a Short, which is mirrored into a UInt8 wrapper that
 * serialization writes. Deserialization reads that wrapper back and rebuilds the class, either
 * singly or as a packed array.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializable
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Mapping between each octave band and bark band of the xDomEq occlusion equalizer.
 *
 */
@Serializable
public data class XDomEqBarkBandMapping(
    public val barkBand: Short,
) : StructureType {
    /**
     * Built from barkBand at construction and left out of kotlinx serialization and the data class
     * equals, hashCode and copy, so barkBand alone defines the value.
     */
    @Transient
    private val _barkBand: UInt8 = UInt8(barkBand)

    /**
     * Only the UInt8 goes into a fresh stream, giving SERIALIZED_BYTE_COUNT bytes that
     * deserializeArrayFrom slices by.
     */
    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_barkBand as StreamSerializable)
        return stream.bytes
    }

    public companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        public fun deserializeFrom(`bytes`: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
                XDomEqBarkBandMapping {
            val stream = StreamSerializableStream(`bytes`, byteOrder)
            // Reads one UInt8 at the start of the stream and unwraps it to the Short the
            // constructor expects.
            val barkBand = let {
                val serializable = UInt8.deserializeFrom(stream)
                serializable.get()
            }

            return XDomEqBarkBandMapping(barkBand)
        }

        public fun deserializeArrayFrom(
            `bytes`: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<XDomEqBarkBandMapping> {
            val result = mutableListOf<XDomEqBarkBandMapping>()
            val structureStream = StreamSerializableStream(`bytes`, byteOrder)
            // Each element reads its own SERIALIZED_BYTE_COUNT-byte slice from the one shared
            // stream, so a count of 3 consumes 3 bytes and a count of 0 returns an empty array.
            repeat(count) {
                val object_ = deserializeFrom(
                    structureStream.getBytes(XDomEqBarkBandMapping.SERIALIZED_BYTE_COUNT),
                    byteOrder
                )
                result.add(object_)
            }

            return result.toTypedArray()
        }
    }
}

/*
 * Holds a volume step as a signed byte and converts it to and from its one-byte wire form.
 * serialize writes the wrapped SInt8 through a StreamSerializableStream, and the companion reads
 * one value or a run of fixed-size values back, defaulting to little-endian.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The current volume in steps
 */
@Serializable
public data class VolumeObject(
    val currentStep: Byte,
): StructureType {
    /**
     * Left out of kotlinx serialization, so only currentStep appears there; this wrapper serves
     * the byte stream.
     */
    @Transient
    private val _currentStep: SInt8 = SInt8(currentStep)
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_currentStep)
        return stream.bytes
    }

    public companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
                VolumeObject {
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            val _currentStep = SInt8.deserializeFrom(stream)
            return VolumeObject(currentStep = _currentStep.get())
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<VolumeObject> {
            val list = mutableListOf<VolumeObject>()
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            // Each element is decoded from SERIALIZED_BYTE_COUNT bytes taken from the stream, so
            // count 3 reads three one-byte slices, and a count of 0 or less gives an empty array.
            for (i in 0 until count) {
                val element = deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
                list.add(element)
            }
            return list.toTypedArray()
        }
    }
}

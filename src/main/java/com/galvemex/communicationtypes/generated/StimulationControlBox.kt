/*
 * Wraps a single StimulationControl value as a structure that converts to and from its binary
 * form. Construction derives a private Enum8 from the enum's value. serialize writes that Enum8
 * through a StreamSerializableStream. The companion reads an Enum8 back and maps it through
 * StimulationControl.createFromValue.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializable
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Stimulation Control
 */
@Serializable
public data class StimulationControlBox(public val stimulationControl: StimulationControl) : StructureType {
    /**
     * Marked transient, so kotlinx serialization carries only stimulationControl; the Enum8 is
     * rebuilt from it whenever an instance is constructed, including after decoding.
     */
    @Transient
    private val _stimulationControl: Enum8 = Enum8(value = stimulationControl.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_stimulationControl as StreamSerializable)
        return stream.bytes
    }

    companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): StimulationControlBox {
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            val stimulationControl = StimulationControl.createFromValue(value = Enum8.deserializeFrom(stream).get())
            return StimulationControlBox(stimulationControl)
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<StimulationControlBox> {
            val deserializedArray: MutableList<StimulationControlBox> = mutableListOf()
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            for (i in 0 until count) {
                // Each element is decoded from a one-byte slice, the same width as
                // SERIALIZED_BYTE_COUNT, so count 3 asks the stream for three single bytes in
                // turn.
                deserializedArray.add(deserializeFrom(bytes = stream.getBytes(1), byteOrder = byteOrder))
            }

            return deserializedArray.toTypedArray()
        }
    }
}

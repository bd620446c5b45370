/*
 * Wraps a TapSensitivity as a one-byte structure. serialize writes the Enum8 field into a
 * StreamSerializableStream, and the companion reads that structure back by decoding one Enum8 and
 * mapping its short to the enum. Arrays are decoded by taking SERIALIZED_BYTE_COUNT bytes per
 * element from one shared stream.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializable
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class TapSensitivityBox(val tapSensitivity: TapSensitivity) : StructureType {
    /**
     * Marked transient so that only tapSensitivity appears in JSON. It is built once, at
     * construction, from the enum's short value.
     */
    @Transient
    private val _tapSensitivity = Enum8(tapSensitivity.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_tapSensitivity as StreamSerializable)
        return stream.bytes
    }

    @Suppress("DuplicatedCode")
    companion object {
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): TapSensitivityBox {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // An unrecognised byte value makes createFromValue throw instead of falling back to a
            // default.
            return TapSensitivityBox(
                tapSensitivity = TapSensitivity.createFromValue(Enum8.deserializeFrom(stream).get()),
            )
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<TapSensitivityBox> {
            val arrayBox = mutableListOf<TapSensitivityBox>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            @Suppress("UNUSED_PARAMETER")
            for (i in 0 until count) {
                // Each iteration requests SERIALIZED_BYTE_COUNT bytes from the same stream and
                // decodes them with the caller's byte order, so a count of 3 consumes three bytes.
                arrayBox.add(deserializeFrom(stream.getBytes(TapSensitivityBox.SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return arrayBox.toTypedArray()
        }

        const val SERIALIZED_BYTE_COUNT = 1
    }
}

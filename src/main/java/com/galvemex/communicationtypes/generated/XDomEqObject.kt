/*
 * Converts a one-field record holding a signed byte step value to and from raw bytes, and decodes
 * runs of such records packed back to back. serialize writes the wrapped field into a new stream
 * and deserializeFrom reads it back from the same position. deserializeArrayFrom cuts the input
 * into SERIALIZED_BYTE_COUNT-sized slices and decodes each slice with deserializeFrom.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class XDomEqObject(
    val currentStep: Byte,
) : StructureType {
    @Transient private val _currentStep = SInt8(currentStep)
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_currentStep)
        return stream.bytes
    }

    public companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): XDomEqObject {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return XDomEqObject(
                currentStep = SInt8.deserializeFrom(stream).get(),
            )
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<XDomEqObject> {
            val resultArray = mutableListOf<XDomEqObject>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // 0..count - 1 is empty when count is 0 or below, which gives an empty array; each
            // pass takes the next 1-byte slice.
            for (idx in 0..count - 1) {
                resultArray.add(XDomEqObject.deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return resultArray.toTypedArray()
        }
    }
}

/*
 * Converts an implant measurement state and error pair to and from bytes, alongside its kotlinx
 * @Serializable form. serialize writes both values as Enum8 wrappers through a
 * StreamSerializableStream. deserializeFrom reads them back in the same order and maps each raw
 * value through its enum's createFromValue. deserializeArrayFrom cuts a buffer into fixed-size
 * chunks and decodes each one with deserializeFrom.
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
data class ImplantMeasurementInfo(
    val implantMeasurementState: ImplantMeasurementState,
    val measurementError: ImplantMeasurementError
) : StructureType {
    @Transient
    private val _implantMeasurementState: Enum8 = Enum8(implantMeasurementState.value)
    @Transient
    private val _measurementError: Enum8 = Enum8(measurementError.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // State is written before error, and deserializeFrom reads in that order; changing only
        // one side swaps the fields on a round trip.
        stream.serialize(_implantMeasurementState as StreamSerializable)
        stream.serialize(_measurementError as StreamSerializable)
        return stream.getBytes()
    }

    companion object {
        const val SERIALIZED_BYTE_COUNT = 2

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ImplantMeasurementInfo {
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            val implantMeasurementState = ImplantMeasurementState.createFromValue(Enum8.deserializeFrom(stream).get())
            val measurementError = ImplantMeasurementError.createFromValue(Enum8.deserializeFrom(stream).get())
            return ImplantMeasurementInfo(implantMeasurementState = implantMeasurementState, measurementError = measurementError)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ImplantMeasurementInfo> {
            val array = mutableListOf<ImplantMeasurementInfo>()
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            for (i in 0 until count) {
                // Each pass takes the next 2 bytes, the value of SERIALIZED_BYTE_COUNT, so count 3
                // needs a 6-byte buffer.
                array.add(deserializeFrom(stream.getBytes(2), byteOrder))
            }
            return array.toTypedArray()
        }
    }
}

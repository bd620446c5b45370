package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializable
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

// ----------------------------------------------------------------
// ---------- This file has been generated. Do Not Edit. ----------
// ----------------------------------------------------------------

@Serializable
public data class TransferFunctionMeasurementInformation(
    public val sumNumber: Int,
    public val inputShift: Short,
) : StructureType {

    @Transient
    private val _sumNumber: UInt16 = UInt16(sumNumber)
    @Transient
    private val _inputShift: UInt8 = UInt8(inputShift)

    public companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 3

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): TransferFunctionMeasurementInformation {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val sumNumber = UInt16.deserializeFrom(stream).get()
            val inputShift = UInt8.deserializeFrom(stream).get()

            return TransferFunctionMeasurementInformation(
                sumNumber = sumNumber,
                inputShift = inputShift,
            )

        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<TransferFunctionMeasurementInformation> {

            val result: ArrayList<TransferFunctionMeasurementInformation> = arrayListOf()
            val stream = StreamSerializableStream(bytes, byteOrder)

            repeat(count) {
                result.add(
                    deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
                )
            }

            return result.toTypedArray()

        }
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(_sumNumber)
        stream.serialize(_inputShift)

        return stream.getBytes()
    }

}

/*
 * Holds a six-field transfer function measurement configuration and converts it to and from its
 * binary form using a fixed six-byte record size. deserializeFrom reads the fields from a
 * StreamSerializableStream in declaration order. serialize writes the same fields, in the same
 * order, from wrapper objects built when the instance is constructed. The read order and the write
 * order must always change together. deserializeArrayFrom cuts a buffer into consecutive records
 * of SERIALIZED_BYTE_COUNT bytes each.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class TransferFunctionMeasurementConfig(
    val duration: Short,
    val loudness: Short,
    val measPoint1Signal: TransferFunctionMeasurementSignalSelection,
    val refPoint1Signal: TransferFunctionMeasurementSignalSelection,
    val measPoint2Signal: TransferFunctionMeasurementSignalSelection,
    val refPoint2Signal: TransferFunctionMeasurementSignalSelection,
) : StructureType {
    companion object {
        /**
         * Used as the stride between records in deserializeArrayFrom, so it must match the number
         * of bytes serialize writes: for count = 3, records start at bytes 0, 6 and 12.
         */
        const val SERIALIZED_BYTE_COUNT = 6

        /**
         * Reads duration and loudness first, then the four signal selections in the order meas1,
         * ref1, meas2, ref2.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): TransferFunctionMeasurementConfig {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val duration = UInt8.deserializeFrom(stream).get()
            val loudness = UInt8.deserializeFrom(stream).get()
            // The raw enum value is turned into a TransferFunctionMeasurementSignalSelection
            // through createFromValue.
            val measPoint1Signal = TransferFunctionMeasurementSignalSelection.createFromValue(Enum8.deserializeFrom(stream).get())
            val refPoint1Signal = TransferFunctionMeasurementSignalSelection.createFromValue(Enum8.deserializeFrom(stream).get())
            val measPoint2Signal = TransferFunctionMeasurementSignalSelection.createFromValue(Enum8.deserializeFrom(stream).get())
            val refPoint2Signal = TransferFunctionMeasurementSignalSelection.createFromValue(Enum8.deserializeFrom(stream).get())
            return TransferFunctionMeasurementConfig(
                duration = duration,
                loudness = loudness,
                measPoint1Signal = measPoint1Signal,
                refPoint1Signal = refPoint1Signal,
                measPoint2Signal = measPoint2Signal,
                refPoint2Signal = refPoint2Signal,
            )
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<TransferFunctionMeasurementConfig> {
            val array = mutableListOf<TransferFunctionMeasurementConfig>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each record gets a fresh stream over its own six-byte slice, so one record cannot
            // read into the next one.
            repeat(count) { array.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)) }
            return array.toTypedArray()
        }
    }

    @Transient
    private val _duration = UInt8(duration)

    @Transient
    private val _loudness = UInt8(loudness)

    @Transient
    private val _measPoint1Signal = Enum8(measPoint1Signal.value)

    @Transient
    private val _refPoint1Signal = Enum8(refPoint1Signal.value)

    @Transient
    private val _measPoint2Signal = Enum8(measPoint2Signal.value)

    @Transient
    private val _refPoint2Signal = Enum8(refPoint2Signal.value)

    /**
     * Writes the fields in the same order that deserializeFrom reads them.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_duration)
        stream.serialize(_loudness)
        stream.serialize(_measPoint1Signal)
        stream.serialize(_refPoint1Signal)
        stream.serialize(_measPoint2Signal)
        stream.serialize(_refPoint2Signal)
        return stream.getBytes()
    }
}

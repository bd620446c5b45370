/*
 * Converts a status/error-cause pair to and from a binary form. The constructor wraps each enum's
 * value in an Enum8 that kotlinx serialization skips. serialize writes status then error to a
 * stream, and deserializeFrom reads them back in that same order. deserializeArrayFrom cuts a
 * buffer into fixed-size records and decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class TransferFunctionMeasurementStatusAndError(
    val status: TransferFunctionMeasurementStatus,
    val error: TransferFunctionMeasurementErrorCause
) : StructureType {

    @Transient
    private val _status: Enum8 = Enum8(status.value)
    @Transient
    private val _error: Enum8 = Enum8(error.value)

    companion object {
        // Bytes per record: deserializeArrayFrom takes this many per element, so a count of 3
        // consumes 6 bytes.
        const val SERIALIZED_BYTE_COUNT: Int = 2

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): TransferFunctionMeasurementStatusAndError {
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Arguments are evaluated left to right, so the stream yields status first and error
            // second, matching the order serialize writes them.
            return TransferFunctionMeasurementStatusAndError(
                TransferFunctionMeasurementStatus.createFromValue(
                    Enum8.deserializeFrom(stream).get()
                ),
                TransferFunctionMeasurementErrorCause.createFromValue(
                    Enum8.deserializeFrom(stream).get()
                )
            )
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<TransferFunctionMeasurementStatusAndError> {
            val array = ArrayList<TransferFunctionMeasurementStatusAndError>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            for (i in 0 until count) {
                array.add(
                    deserializeFrom(
                        stream.getBytes(TransferFunctionMeasurementStatusAndError.SERIALIZED_BYTE_COUNT),
                        byteOrder
                    )
                )
            }

            return array.toTypedArray()
        }
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(_status)
        stream.serialize(_error)

        return stream.bytes
    }
}

/*
 * Holds a complex cross-correlation value as a real part and an imaginary part, and converts it to
 * and from a fixed 12-byte layout. Decoding reads the real part's 6 bytes and then the imaginary
 * part's 6 bytes in the given byte order. serialize writes them back in that same order, so the
 * two paths must stay in step.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.Q0_47
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class TransferFunctionMeasurementCrossCorrelationValue(
    val crossCorrelationRealPart: Q0_47,
    val crossCorrelationImaginaryPart: Q0_47
) : StructureType {

    companion object {
        const val CROSS_CORRELATION_REAL_PART_COUNT = 6
        const val CROSS_CORRELATION_IMAGINARY_PART_COUNT = 6
        /**
         * One encoded value is 6 + 6 = 12 bytes, and deserializeArrayFrom uses this size to cut
         * each element's slice.
         */
        const val SERIALIZED_BYTE_COUNT = CROSS_CORRELATION_REAL_PART_COUNT +
            CROSS_CORRELATION_IMAGINARY_PART_COUNT

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): TransferFunctionMeasurementCrossCorrelationValue {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // The real part is read first, so it must be the first 6 bytes of the input.
            val crossCorrelationRealPart = Q0_47(UInt8.deserializeArrayFrom(stream, CROSS_CORRELATION_REAL_PART_COUNT))
            val crossCorrelationImaginaryPart = Q0_47(UInt8.deserializeArrayFrom(stream, CROSS_CORRELATION_IMAGINARY_PART_COUNT))
            return TransferFunctionMeasurementCrossCorrelationValue(
                crossCorrelationRealPart,
                crossCorrelationImaginaryPart
            )
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<TransferFunctionMeasurementCrossCorrelationValue> {
            val result = mutableListOf<TransferFunctionMeasurementCrossCorrelationValue>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each pass takes the next 12 bytes from the shared stream and decodes them on their
            // own, so count = 3 uses bytes 0 to 35 in order.
            repeat(count) {
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }
    }

    /**
     * These cached raw values are marked Transient, so kotlinx serialization skips them and
     * encodes only the two constructor properties.
     */
    @Transient
    private val _crossCorrelationRealPart = crossCorrelationRealPart.rawValue
    @Transient
    private val _crossCorrelationImaginaryPart = crossCorrelationImaginaryPart.rawValue

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // The write order matches the read order in deserializeFrom: real part first, then
        // imaginary part.
        stream.serializeArray(_crossCorrelationRealPart, CROSS_CORRELATION_REAL_PART_COUNT)
        stream.serializeArray(_crossCorrelationImaginaryPart, CROSS_CORRELATION_IMAGINARY_PART_COUNT)
        return stream.bytes
    }
}

package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.Q0_47
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Value is ranging from -1 to +1.
 *
 * @property autoCorrelationValue The auto correlation of the reference microphone 1. Value is ranging from -1 to +1.
 * @property AUTO_CORRELATION_VALUE_COUNT The count of elements in an array field 'autoCorrelationValue'
 * @property SERIALIZED_BYTE_COUNT Size in bytes of a serialized instance without padding
 */
@Serializable
data class TransferFunctionMeasurementAutoCorrelationValue(
    val autoCorrelationValue: Q0_47
) : StructureType {

    /**
     * Raw value of autoCorrelationValue
     */
    @Transient
    private val _autoCorrelationValue = autoCorrelationValue.rawValue

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // Writes the raw value captured at construction as six one-byte elements, matching
        // SERIALIZED_BYTE_COUNT.
        stream.serializeArray(_autoCorrelationValue, TransferFunctionMeasurementAutoCorrelationValue.AUTO_CORRELATION_VALUE_COUNT)
        return stream.bytes
    }

    /**
     * Compares the Q0_47 value rather than the private raw copy, and hashCode below uses the same
     * field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TransferFunctionMeasurementAutoCorrelationValue
        if (autoCorrelationValue != other.autoCorrelationValue) return false
        return true
    }

    override fun hashCode(): Int {
        return autoCorrelationValue.hashCode()
    }

    companion object {
        /** Count of elements in an array field 'autoCorrelationValue' */
        const val AUTO_CORRELATION_VALUE_COUNT: Int = 6

        /** Size in bytes of a serialized instance without padding */
        const val SERIALIZED_BYTE_COUNT: Int = AUTO_CORRELATION_VALUE_COUNT

        /**
         * Deserializes [TransferFunctionMeasurementAutoCorrelationValue] from the beginning of given [bytes]
         * @param bytes Bytes with serialized data
         * @param byteOrder Byte order of multi-byte elements
         * @return Deserialized value
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): TransferFunctionMeasurementAutoCorrelationValue {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Reads exactly AUTO_CORRELATION_VALUE_COUNT single-byte values from the start of
            // bytes. Any bytes after the first six are ignored.
            val autoCorrelationValue = Q0_47(
                rawValue = (
                    UInt8.deserializeArrayFrom(stream, TransferFunctionMeasurementAutoCorrelationValue.AUTO_CORRELATION_VALUE_COUNT)
                    )
            )
            return TransferFunctionMeasurementAutoCorrelationValue(
                autoCorrelationValue = autoCorrelationValue
            )
        }

        /**
         * Deserializes [TransferFunctionMeasurementAutoCorrelationValue] array from the beginning of given [bytes]
         * @param bytes Bytes with serialized data
         * @param count The number of elements to deserialize
         * @param byteOrder Byte order of multi-byte elements
         * @return Deserialized value
         */
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<TransferFunctionMeasurementAutoCorrelationValue> {
            val result = ArrayList<TransferFunctionMeasurementAutoCorrelationValue>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                // Each element is read from its own fixed six-byte slice, so the elements stay
                // aligned. For example, count 3 reads bytes 0–5, 6–11 and 12–17. A count of 0
                // gives an empty array.
                result.add(deserializeFrom(stream.getBytes(TransferFunctionMeasurementAutoCorrelationValue.SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }
    }
}

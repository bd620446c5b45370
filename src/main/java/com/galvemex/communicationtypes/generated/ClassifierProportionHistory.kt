/*
 * Holds a classifier class with a fixed-length history of percentage values, and converts it to
 * and from a flat byte record. Reading takes one Enum8 and then AVERAGE_PROPORTION_HISTORY_COUNT
 * UInt8 values, in that order, from a stream in the given byte order. Writing emits the cached raw
 * forms in the same order. Array reading cuts the input into consecutive fixed-size slices, one
 * per element.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.Percent
import com.galvemex.communicationtypes.semantictypes.toPercentArray

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ClassifierProportionHistory(
    val classifierClass: ClassifierClass,
    val averageProportionHistory: Array<Percent>
) : StructureType {
    companion object {
        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): ClassifierProportionHistory {
            val stream = StreamSerializableStream(
                bytes = bytes,
                byteOrder = byteOrder
            )
            // The class must come first, because serialize writes it before the history and both
            // directions have to agree on field order.
            val classifierClass = ClassifierClass.createFromValue(Enum8.deserializeFrom(stream = stream).get())
            // Always reads sixteen values, whatever the input length, then wraps each raw value as
            // a Percent.
            val averageProportionHistory = UInt8.deserializeArrayFrom(stream = stream, count = AVERAGE_PROPORTION_HISTORY_COUNT).toPercentArray()
            return ClassifierProportionHistory(
                classifierClass = classifierClass,
                averageProportionHistory = averageProportionHistory
            )
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<ClassifierProportionHistory> {
            val array = mutableListOf<ClassifierProportionHistory>()
            val stream = StreamSerializableStream(
                bytes = bytes,
                byteOrder = byteOrder
            )
            for (index in 0 until count) {
                // Each pass takes the next SERIALIZED_BYTE_COUNT bytes from the shared stream, so
                // a count of 3 consumes 51 bytes.
                array.add(deserializeFrom(bytes = stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder = byteOrder))
            }
            return array.toTypedArray()
        }

        /**
         * Serialized byte count.
         */
        const val SERIALIZED_BYTE_COUNT = 17

        const val AVERAGE_PROPORTION_HISTORY_COUNT = 16
    }

    @Transient
    private val _classifierClass = Enum8(value = classifierClass.value)
    @Transient
    private val _averageProportionHistory = averageProportionHistory.map { it.rawValue }.toTypedArray()

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_classifierClass)
        // The count is fixed at sixteen and is not checked against the array's actual length here.
        stream.serializeArray(_averageProportionHistory, AVERAGE_PROPORTION_HISTORY_COUNT)
        return stream.bytes
    }

    /**
     * Data-class equality would compare arrays by identity, so the history is compared element by
     * element.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        javaClass != other?.javaClass -> false
        classifierClass != (other as ClassifierProportionHistory).classifierClass -> false
        !averageProportionHistory.contentEquals(other.averageProportionHistory) -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = classifierClass.hashCode()
        // Uses the content hash so that it agrees with the content-based equals.
        result = 31 * result + averageProportionHistory.contentHashCode()
        return result
    }

    override fun toString(): String = "ClassifierProportionHistory(classifierClass=$classifierClass, averageProportionHistory=${averageProportionHistory.contentToString()})"


}

/*
 * Holds eight classifier classes and eight operating-seconds counters, and converts them to and
 * from a fixed-layout byte stream. At construction each public array is wrapped into Enum8 or
 * UInt32 values, and serialize writes these through a StreamSerializableStream, classes first. The
 * companion decodes in the same order and turns the Enum8 values back into ClassifierClass
 * entries. It can also split a buffer into consecutive fixed-size records. Equality and hashing go
 * by array contents rather than array identity.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class DataLoggingGhostAutomatUsage(
    public val classes: Array<ClassifierClass>,
    public val secondsOfOperationSinceLastLoggingReset: Array<Long>,
) : StructureType {
    @Transient
    private val _classes = classes.map { Enum8(it.value) }.toTypedArray()

    @Transient
    private val _secondsOfOperationSinceLastLoggingReset = secondsOfOperationSinceLastLoggingReset.map { UInt32(it) }.toTypedArray()

    /**
     * Data classes compare array properties by reference, so this override compares them element
     * by element.
     */
    public override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as DataLoggingGhostAutomatUsage
        if (!classes.contentEquals(other.classes)) return false
        if (!secondsOfOperationSinceLastLoggingReset.contentEquals(other.secondsOfOperationSinceLastLoggingReset)) return false
        return true
    }

    /**
     * Combines both content hashes with factor 31, so it stays consistent with equals.
     */
    public override fun hashCode(): Int {
        var result = classes.contentHashCode()
        result = 31 * result + secondsOfOperationSinceLastLoggingReset.contentHashCode()
        return result
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val buffer = StreamSerializableStream(byteOrder = byteOrder)
        // Classes go first because deserializeFrom reads in this same order; swapping these calls
        // would misread every record.
        buffer.serializeArray(_classes, DataLoggingGhostAutomatUsage.CLASSES_COUNT)
        buffer.serializeArray(_secondsOfOperationSinceLastLoggingReset, DataLoggingGhostAutomatUsage.SECONDS_OF_OPERATION_SINCE_LAST_LOGGING_RESET_COUNT)
        return buffer.bytes
    }

    public companion object {
        public const val CLASSES_COUNT: Int = 8

        public const val SECONDS_OF_OPERATION_SINCE_LAST_LOGGING_RESET_COUNT: Int = 8

        /**
         * 40 is 8 + 8 × 4, taking one byte per Enum8 and four per UInt32.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 40

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DataLoggingGhostAutomatUsage {
            val buffer = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            val classes = ClassifierClass.createFromValues(Enum8.deserializeArrayFrom(buffer, DataLoggingGhostAutomatUsage.CLASSES_COUNT).get())
            val secondsOfOperationSinceLastLoggingReset = UInt32.deserializeArrayFrom(buffer, DataLoggingGhostAutomatUsage.SECONDS_OF_OPERATION_SINCE_LAST_LOGGING_RESET_COUNT).get()
            return DataLoggingGhostAutomatUsage(
            classes = classes,
            secondsOfOperationSinceLastLoggingReset = secondsOfOperationSinceLastLoggingReset,
            )
        }

        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DataLoggingGhostAutomatUsage> {
            val result = mutableListOf<DataLoggingGhostAutomatUsage>()
            val buffer = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            for (index in 0 until count) {
                // Each record is cut as its own 40-byte slice and decoded separately; for count 3
                // this reads bytes 0–39, 40–79 and 80–119.
                val instance = deserializeFrom(buffer.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
                result.add(instance)
            }
            return result.toTypedArray()
        }
    }
}

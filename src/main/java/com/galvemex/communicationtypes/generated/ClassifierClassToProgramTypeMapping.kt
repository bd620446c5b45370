/*
 * Converts a pairing of eight classifier classes with eight program types to and from a 16-byte
 * structure. At construction, each class value is wrapped as an Enum8 and each program type as a
 * UInt8. serialize writes all classes and then all program types, and deserializeFrom reads them
 * back in that same order. equals and hashCode compare the arrays by content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

// @formatter:off
// Generated file. Do not modify.

@Serializable
public data class ClassifierClassToProgramTypeMapping(
    val classes: Array<ClassifierClass>,
    val programTypes: Array<Short>,
) : StructureType {
    @Suppress("PropertyName")
    @Transient
    private val _classes = classes.map { Enum8(it.value) }.toTypedArray()

    @Suppress("PropertyName")
    @Transient
    private val _programTypes = programTypes.map { UInt8(it) }.toTypedArray()

    override fun serialize(byteOrder: ByteOrder): Array<Byte> =
        StreamSerializableStream(byteOrder = byteOrder).apply {
            // Classes must be written before program types, because deserializeFrom reads them in
            // that order.
            serializeArray(_classes, CLASSES_COUNT)
            serializeArray(_programTypes, PROGRAM_TYPES_COUNT)
        }.bytes

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ClassifierClassToProgramTypeMapping

        if (!classes.contentEquals(other.classes)) return false
        if (!programTypes.contentEquals(other.programTypes)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = classes.contentHashCode()
        // Folds both content hashes with the 31 multiplier, so arrays with equal contents give
        // equal hashes.
        result = 31 * result + programTypes.contentHashCode()
        return result
    }

    companion object {
        public const val CLASSES_COUNT: Int = 8
        public const val PROGRAM_TYPES_COUNT: Int = 8

        /**
         * Gives 8 + 8 = 16, counting each element as one byte.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = CLASSES_COUNT + PROGRAM_TYPES_COUNT

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ClassifierClassToProgramTypeMapping =
            StreamSerializableStream(bytes, byteOrder).run {
                ClassifierClassToProgramTypeMapping(
                    classes = ClassifierClass.createFromValues(Enum8.deserializeArrayFrom(this, CLASSES_COUNT).get()),
                    programTypes = UInt8.deserializeArrayFrom(this, PROGRAM_TYPES_COUNT).get(),
                )
            }

        /**
         * Each record is taken as its own 16-byte slice of one shared stream, so record n starts
         * at byte 16·n. A count of 0 returns an empty array.
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ClassifierClassToProgramTypeMapping> {
            val result = mutableListOf<ClassifierClassToProgramTypeMapping>()
            StreamSerializableStream(bytes, byteOrder).run {
                (0..<count).forEach { result.add(deserializeFrom(this.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)) }
            }
            return result.toTypedArray()
        }
    }
}
// @formatter:on

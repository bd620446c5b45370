/*
 * Converts a fixed 16-byte record to and from an object holding eight classifier classes and eight
 * situation keys. deserializeFrom reads the classes and then the keys from a stream in the given
 * byte order, and serialize writes the precomputed wire arrays in that same order. Equality and
 * hashing compare array contents.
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

@Serializable
data class ClassifierClassToSituationMapping(
    val classes: Array<ClassifierClass>,
    val situationForeignKeys: Array<Short>,
) : StructureType {

    companion object {
        /**
         * Equals the two element counts added together, 8 + 8; deserializeArrayFrom cuts its input
         * into slices of this size.
         */
        const val SERIALIZED_BYTE_COUNT = 16

        const val CLASSES_COUNT = 8

        const val SITUATION_FOREIGN_KEYS_COUNT = 8

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ClassifierClassToSituationMapping {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Classes are read before keys, matching the order serialize writes them.
            val classes = ClassifierClass.createFromValues(Enum8.deserializeArrayFrom(stream, CLASSES_COUNT).get())
            val situationForeignKeys = UInt8.deserializeArrayFrom(stream, SITUATION_FOREIGN_KEYS_COUNT).get()
            return ClassifierClassToSituationMapping(classes = classes, situationForeignKeys = situationForeignKeys)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ClassifierClassToSituationMapping> {
            val temp = mutableListOf<ClassifierClassToSituationMapping>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            repeat(count) {
                // Each record is parsed from its own slice of the shared stream. For count 3, the
                // records come from bytes 0–15, 16–31 and 32–47.
                temp.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return temp.toTypedArray()
        }
    }

    // Wire representations of the properties, used only by serialize()
    @Transient
    private val _classes = classes.map { Enum8(it.value) }.toTypedArray()

    /**
     * Computed once at construction from the property values, so serialize reuses the same wire
     * arrays on every call.
     */
    @Transient
    private val _situationForeignKeys = situationForeignKeys.map { UInt8(it) }.toTypedArray()

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // The write order must mirror deserializeFrom, or a round trip would swap classes and
        // keys.
        stream.serializeArray(_classes, CLASSES_COUNT)
        stream.serializeArray(_situationForeignKeys, SITUATION_FOREIGN_KEYS_COUNT)
        return stream.getBytes()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ClassifierClassToSituationMapping

        // Array == compares references, so contentEquals compares the arrays element by element
        // instead.
        if (!classes.contentEquals(other.classes)) return false
        if (!situationForeignKeys.contentEquals(other.situationForeignKeys)) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses content hashes to stay consistent with equals, and combines them with the usual
        // factor of 31.
        var result = classes.contentHashCode()
        result = 31 * result + situationForeignKeys.contentHashCode()
        return result
    }
}

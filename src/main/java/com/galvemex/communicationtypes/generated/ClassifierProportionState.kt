/*
 * Converts a classifier state (active classes paired with percentage proportions) to and from a
 * fixed binary layout of two 16-element arrays. The constructor precomputes the wire-level element
 * forms, and serialize writes the class block first, then the proportions block. deserializeFrom
 * reads the blocks back in that order. deserializeArrayFrom splits a buffer into consecutive
 * fixed-size records and decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import com.galvemex.communicationtypes.semantictypes.Percent
import com.galvemex.communicationtypes.semantictypes.toPercentArray

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ClassifierProportionState(
    val activeClasses: Array<ClassifierClass>,
    val proportions: Array<Percent>
) : StructureType {
    /**
     * Built once at construction from each class value and left out of kotlinx serialization, so
     * later writes into the activeClasses array do not change what serialize emits.
     */
    @Transient
    private val _activeClasses = activeClasses.map({ Enum8(it.value) }).toTypedArray()
    /**
     * Raw value of each Percent, taken from proportions only at construction time.
     */
    @Transient
    private val _proportions = proportions.map({ it.rawValue }).toTypedArray()

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // Order matters: deserializeFrom expects the classes block before the proportions block.
        stream.serializeArray(_activeClasses, ACTIVE_CLASSES_COUNT)
        stream.serializeArray(_proportions, PROPORTIONS_COUNT)
        return stream.bytes
    }

    /**
     * A data class's generated equals would compare the arrays by reference, so both arrays are
     * compared element by element here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ClassifierProportionState

        if (!activeClasses.contentEquals(other.activeClasses)) return false
        if (!proportions.contentEquals(other.proportions)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = activeClasses.contentHashCode()
        result = 31 * result + proportions.contentHashCode()
        return result
    }

    companion object {
        const val ACTIVE_CLASSES_COUNT = 16
        const val PROPORTIONS_COUNT = 16
        /**
         * 16 class entries plus 16 one-byte proportions: 16 + 16 × 1 = 32 bytes per record.
         */
        const val SERIALIZED_BYTE_COUNT = ACTIVE_CLASSES_COUNT + PROPORTIONS_COUNT * 1

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder=ByteOrder.LITTLE_ENDIAN): ClassifierProportionState {
            val stream = StreamSerializableStream(bytes, byteOrder = byteOrder)
            val activeClasses = ClassifierClass.createFromValues(Enum8.deserializeArrayFrom(stream, ACTIVE_CLASSES_COUNT).get())
            val proportions= UInt8.deserializeArrayFrom(stream, PROPORTIONS_COUNT).toPercentArray()
            return ClassifierProportionState(activeClasses, proportions)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder=ByteOrder.LITTLE_ENDIAN): Array<ClassifierProportionState> {
            val deserializedValues = mutableListOf<ClassifierProportionState>()
            val stream = StreamSerializableStream(bytes, byteOrder = byteOrder)
            for(i in 0 until count) {
                // Each record is decoded from its own 32-byte slice, so record k starts at byte 32
                // × k; with count 3 this reads bytes 0–95.
                val bytesForValue = stream.getBytes(SERIALIZED_BYTE_COUNT)
                deserializedValues.add(deserializeFrom(bytesForValue, byteOrder))
            }
            return deserializedValues.toTypedArray()
        }
    }
}

/*
 * Wraps a single GestureActionCategory so it can be written to and read from a binary form whose
 * fixed size is SERIALIZED_BYTE_COUNT, and also handled by kotlinx serialization through
 * GestureActionCategorySerializer. At construction, the category's value is copied into an Enum8.
 * serialize writes that Enum8 into a StreamSerializableStream using the caller's byte order.
 * deserializeFrom reads one Enum8 back and maps its value through
 * GestureActionCategory.createFromValue, and deserializeArrayFrom repeats this over consecutive
 * slices of a buffer.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializable
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class GestureActionCategoryBox(
    @Serializable(with = GestureActionCategorySerializer::class)
    val gestureActionCategory: GestureActionCategory
) : StructureType {
    /**
     * Kept out of kotlinx serialization and set from gestureActionCategory at construction, so
     * only the public property appears in serialized text.
     */
    @Transient
    private val _gestureActionCategory = Enum8(gestureActionCategory.value)


    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_gestureActionCategory as StreamSerializable)
        return stream.bytes
    }

    public companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        /**
         * byteOrder defaults to LITTLE_ENDIAN, so data written with another order must pass that
         * order explicitly to decode the same value.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): GestureActionCategoryBox {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val gestureActionCategory: GestureActionCategory = GestureActionCategory.createFromValue(Enum8.deserializeFrom(stream).get())
            return GestureActionCategoryBox(
                gestureActionCategory
            )
        }

        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<GestureActionCategoryBox> {
            val results = mutableListOf<GestureActionCategoryBox>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each pass takes the next SERIALIZED_BYTE_COUNT bytes from the shared stream, so
                // with count 3 the elements come from bytes 0, 1 and 2 in that order; a count of 0
                // returns an empty array.
                val result = deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
                results.add(result)
            }
            return results.toTypedArray()
        }
    }
}

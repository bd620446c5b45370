/*
 * Wraps a single implant lock state so it can be written to and read from a byte stream as one
 * enum-sized field. serialize writes the cached Enum8, and the companion rebuilds boxes from raw
 * bytes, either one element or a packed sequence.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ImplantLockStateBox(val implantLockState: ImplantLockState) : StructureType {
    /**
     * Kept out of kotlinx serialization and rebuilt from implantLockState whenever an instance is
     * created.
     */
    @Transient
    private val implantLockStateEnum = Enum8(implantLockState.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val bytes = StreamSerializableStream(byteOrder = byteOrder)

        bytes.serialize(implantLockStateEnum)
        return bytes.bytes
    }

    companion object {
        /**
         * Byte width of one box; deserializeArrayFrom steps through its input by this amount.
         */
        const val SERIALIZED_BYTE_COUNT = 1

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ImplantLockStateBox {
            val stream = StreamSerializableStream(bytes, byteOrder)

            val implantLockStateEnum = Enum8.deserializeFrom(stream)
            val implantLockState = ImplantLockState.createFromValue(implantLockStateEnum.get())
            return ImplantLockStateBox(implantLockState)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ImplantLockStateBox> {
            val result = mutableListOf<ImplantLockStateBox>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            // For count 3 this reads three consecutive one-byte slices; count 0 returns an empty
            // array.
            for(index in 0 until count)
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            return result.toTypedArray()
        }
    }
}

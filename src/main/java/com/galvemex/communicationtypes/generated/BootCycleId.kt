/*
 * Holds a boot cycle id and turns it to and from a four-byte unsigned binary form. Serializing
 * writes the value through a UInt32 into a stream in the requested byte order. The companion reads
 * either one item or a run of consecutive items back.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BootCycleId(
    val bootCycleId: Long
) : StructureType {
    @Transient
    private val _bootCycleId = UInt32(bootCycleId)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_bootCycleId)
        return stream.getBytes()
    }

    /**
     * Compares only bootCycleId and leaves out the derived _bootCycleId field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as BootCycleId
        return bootCycleId == other.bootCycleId
    }

    override fun hashCode(): Int {
        return bootCycleId.hashCode()
    }

    companion object {
        /**
         * Wire size of one item; deserializeArrayFrom steps through the input by this much.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 4

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BootCycleId {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val _bootCycleId = UInt32.deserializeFrom(stream)

            return BootCycleId(_bootCycleId.get())
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BootCycleId> {
            val items = ArrayList<BootCycleId>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Every pass takes the next slice from one shared stream, so a count of 3 reads
                // bytes 0-3, 4-7 and 8-11.
                items.add(BootCycleId.deserializeFrom(bytes = stream.getBytes(BootCycleId.SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return items.toTypedArray()
        }

    }
}

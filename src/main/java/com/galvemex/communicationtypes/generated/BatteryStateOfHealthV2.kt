/*
 * Holds a battery state-of-health record and converts it to and from bytes as a UInt16 capacity
 * followed by two UInt32 cycle counts. The constructor values are wrapped in these holders when
 * the object is built. serialize writes the holders in declaration order with the given byte
 * order. The companion reads the same order back, and can also read a run of fixed-size records
 * into an array.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BatteryStateOfHealthV2(
    val actualCapacity: Int,
    val partialChargeCycles: Long,
    val fullChargeCyclesFromEmpty: Long,
    ) : StructureType {
    /**
     * Transient so kotlinx.serialization skips these holders; only the binary serialize below uses
     * them.
     */
    @Transient
    private val _actualCapacity = UInt16(actualCapacity)
    @Transient
    private val _partialChargeCycles = UInt32(partialChargeCycles)
    @Transient
    private val _fullChargeCyclesFromEmpty = UInt32(fullChargeCyclesFromEmpty)

    /**
     * The write order here is the byte layout and must match the read order in deserializeFrom, or
     * values land in the wrong fields.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_actualCapacity)
        stream.serialize(_partialChargeCycles)
        stream.serialize(_fullChargeCyclesFromEmpty)

        return stream.getBytes()
    }

    companion object {
        /**
         * Must equal the bytes serialize writes (2 + 4 + 4); deserializeArrayFrom takes this many
         * bytes per record.
         */
        const val SERIALIZED_BYTE_COUNT = 10

        /**
         * The default byte order is little-endian, so bytes written with another order must be
         * read back with that same order passed in.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BatteryStateOfHealthV2 {
            val stream = StreamSerializableStream(bytes, byteOrder)

            val actualCapacity = UInt16.deserializeFrom(stream).get()
            val partialChargeCycles = UInt32.deserializeFrom(stream).get()
            val fullChargeCyclesFromEmpty = UInt32.deserializeFrom(stream).get()

            return BatteryStateOfHealthV2(
                actualCapacity,
                partialChargeCycles,
                fullChargeCyclesFromEmpty
            )
        }

        /**
         * Requests SERIALIZED_BYTE_COUNT bytes from the stream once per record, so a count of 3
         * makes three 10-byte requests; a count of zero returns an empty array.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BatteryStateOfHealthV2> {
            val list = arrayListOf<BatteryStateOfHealthV2>()

            val stream = StreamSerializableStream(bytes, byteOrder)
            for(i in 0 ..< count) {
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return list.toTypedArray()
        }
    }
}

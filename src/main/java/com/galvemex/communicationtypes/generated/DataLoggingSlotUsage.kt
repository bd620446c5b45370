/*
 * Converts a logging slot usage record between this data class and a packed binary layout: two
 * one-byte foreign keys, then a four-byte unsigned seconds count. The companion reads one record,
 * or a run of records, from a byte array, and serialize writes the wrapper values built at
 * construction back out in that same order.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey

@kotlinx.serialization.Serializable
data class DataLoggingSlotUsage(
    val situationForeignKey: ForeignKey,
    val scenarioContextForeignKey: ForeignKey,
    val secondsOfOperationSinceLastLoggingReset: Long
) : StructureType {
    companion object {
        /**
         * 1 + 1 + 4 bytes, from the two UInt8 keys and the UInt32 seconds field.
         */
        const val SERIALIZED_BYTE_COUNT = 6

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DataLoggingSlotUsage {
            val stream = StreamSerializableStream(bytes, byteOrder)

            // The argument order follows the stream's read order, so swapping the arguments
            // changes which bytes fill which field.
            return DataLoggingSlotUsage(
                ForeignKey(UInt8.deserializeFrom(stream)),
                ForeignKey(UInt8.deserializeFrom(stream)),
                UInt32.deserializeFrom(stream).get()
            )
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DataLoggingSlotUsage> {
            val result = arrayListOf<DataLoggingSlotUsage>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each pass takes the next six bytes, so records are read back to back, and count
                // × 6 bytes must be available.
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }
    }

    /**
     * Transient keeps these wrappers out of kotlinx serialization, so only the three constructor
     * properties are encoded.
     */
    @kotlinx.serialization.Transient
    private val _situationForeignKey: UInt8 = situationForeignKey.rawValue

    @kotlinx.serialization.Transient
    private val _scenarioContextForeignKey: UInt8 = scenarioContextForeignKey.rawValue

    @kotlinx.serialization.Transient
    private val _secondsOfOperationSinceLastLoggingReset: UInt32 = UInt32(secondsOfOperationSinceLastLoggingReset)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        with(stream) {
            // The write order must mirror deserializeFrom for a record to survive a round trip.
            serialize(_situationForeignKey)
            serialize(_scenarioContextForeignKey)
            serialize(_secondsOfOperationSinceLastLoggingReset)
        }

        return stream.bytes
    }
}

/*
 * Converts a record of three counts to and from a fixed binary layout. serialize writes the counts
 * through a stream as UInt16 values in the order normal, automatic exercise minutes, manual
 * exercise minutes. deserializeFrom reads them back in that same order, so the two must change
 * together. deserializeArrayFrom splits a buffer into record-sized chunks and decodes each one.
 * Reading defaults to little-endian, while writing takes its byte order from the caller.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializable
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class UsagePeriodsEnergyExpenditure(val normal: Int, val exerciseMinutesAutomatic: Int, val exerciseMinutesManual: Int) : StructureType {
    /**
     * Marked transient so kotlinx.serialization skips these wrappers and encodes only the three
     * Int properties; the wrappers are rebuilt from those values on construction.
     */
    @Transient
    private val _normal: UInt16 = UInt16(normal)
    @Transient
    private val _exerciseMinutesAutomatic: UInt16 = UInt16(exerciseMinutesAutomatic)
    @Transient
    private val _exerciseMinutesManual: UInt16 = UInt16(exerciseMinutesManual)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder=byteOrder)
        stream.serialize(_normal as StreamSerializable)
        stream.serialize(_exerciseMinutesAutomatic as StreamSerializable)
        stream.serialize(_exerciseMinutesManual as StreamSerializable)
        return stream.getBytes()
    }

    companion object {
        /**
         * Three two-byte fields, so one record takes 6 bytes.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 6
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsagePeriodsEnergyExpenditure {
            val stream = StreamSerializableStream(bytes=bytes, byteOrder=byteOrder)
          val normal = UInt16.deserializeFrom(stream)
          val exerciseMinutesAutomatic = UInt16.deserializeFrom(stream)
          val exerciseMinutesManual = UInt16.deserializeFrom(stream)
            return UsagePeriodsEnergyExpenditure(normal = normal.get(), exerciseMinutesAutomatic = exerciseMinutesAutomatic.get(), exerciseMinutesManual = exerciseMinutesManual.get())
        }
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<UsagePeriodsEnergyExpenditure> {
            val array = mutableListOf<UsagePeriodsEnergyExpenditure>()
            val stream = StreamSerializableStream(bytes=bytes, byteOrder=byteOrder)
            for (i in 0 until count) {
                // Each pass asks the stream for SERIALIZED_BYTE_COUNT bytes and decodes them as
                // one record, so three records need 18 bytes.
                array.add(deserializeFrom(stream.getBytes(UsagePeriodsEnergyExpenditure.SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return array.toTypedArray()
        }
    }
}

/*
 * Converts an energy-expenditure record of four integers to and from a fixed binary layout. Each
 * Int is wrapped in a UInt16 when the object is built, and serialize writes these four in
 * declaration order into a StreamSerializableStream. deserializeFrom reads them back in the same
 * order, and deserializeArrayFrom splits a buffer into 8-byte records. Both sides must use the
 * same byte order, which defaults to little-endian.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class IntervalLoggingEnergyExpenditure(
    val normal: Int,
    val exerciseMinutesAutomatic: Int,
    val exerciseMinutesManual: Int,
    val basalMetabolicRate: Int
) : StructureType {
    /**
     * Transient keeps these wrapped copies out of kotlinx serialization, so only the four Int
     * properties appear there.
     */
    @Transient
    private val _normal: UInt16 = UInt16(normal)
    @Transient
    private val _exerciseMinutesAutomatic: UInt16 = UInt16(exerciseMinutesAutomatic)
    @Transient
    private val _exerciseMinutesManual: UInt16 = UInt16(exerciseMinutesManual)
    @Transient
    private val _basalMetabolicRate: UInt16 = UInt16(basalMetabolicRate)

    companion object {
        // Four UInt16 values of two bytes each give 8; for example, count 3 in
        // deserializeArrayFrom consumes 24 bytes.
        const val SERIALIZED_BYTE_COUNT: Int = 8

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): IntervalLoggingEnergyExpenditure {
            // run makes the stream the receiver, so each deserializeFrom(this) call reads the next
            // value in sequence.
            return StreamSerializableStream(bytes, byteOrder).run {
                IntervalLoggingEnergyExpenditure(
                    normal = UInt16.deserializeFrom(this).get(),
                    exerciseMinutesAutomatic = UInt16.deserializeFrom(this).get(),
                    exerciseMinutesManual = UInt16.deserializeFrom(this).get(),
                    basalMetabolicRate = UInt16.deserializeFrom(this).get()
                )
            }
        }
    
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<IntervalLoggingEnergyExpenditure> {
            val array = mutableListOf<IntervalLoggingEnergyExpenditure>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (n in 0 until count) {
                // Each record is decoded from its own 8-byte slice with the caller's byte order.
                array.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return array.toTypedArray()
        }
    }

    init {
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        // This write order defines the wire layout and must match the read order in
        // deserializeFrom.
        return StreamSerializableStream(byteOrder = byteOrder).apply {
            serialize(_normal)
            serialize(_exerciseMinutesAutomatic)
            serialize(_exerciseMinutesManual)
            serialize(_basalMetabolicRate)
        }.bytes
    }
}

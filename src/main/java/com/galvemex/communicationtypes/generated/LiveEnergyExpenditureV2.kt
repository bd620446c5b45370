/*
 * Converts four integer readings to and from a packed binary form. serialize writes each value as
 * a UInt16 through a StreamSerializableStream, and the companion reads them back in the same
 * order, either one record or a run of fixed-size records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class LiveEnergyExpenditureV2(
    val normal: Int,
    val exerciseMinutesAutomatic: Int,
    val exerciseMinutesManual: Int,
    val basalMetabolicRate: Int,
) : StructureType {
    /**
     * Fields are written in the same order deserializeFrom reads them, and the four UInt16 values
     * make up SERIALIZED_BYTE_COUNT.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> =
        StreamSerializableStream(byteOrder = byteOrder).apply {
            serialize(_normal)
            serialize(_exerciseMinutesAutomatic)
            serialize(_exerciseMinutesManual)
            serialize(_basalMetabolicRate)
        }.getBytes()

    @Transient
    private val _normal = UInt16(normal)
    @Transient
    private val _exerciseMinutesAutomatic = UInt16(exerciseMinutesAutomatic)
    @Transient
    private val _exerciseMinutesManual = UInt16(exerciseMinutesManual)
    @Transient
    private val _basalMetabolicRate = UInt16(basalMetabolicRate)

    companion object {
        // deserializeArrayFrom steps through its input in chunks of this size, so this value must
        // match the fields written by serialize.
        const val SERIALIZED_BYTE_COUNT: Int = 8

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): LiveEnergyExpenditureV2 {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val _normal = UInt16.deserializeFrom(stream).get()
            val _exerciseMinutesAutomatic = UInt16.deserializeFrom(stream).get()
            val _exerciseMinutesManual = UInt16.deserializeFrom(stream).get()
            val _basalMetabolicRate = UInt16.deserializeFrom(stream).get()
            
            return LiveEnergyExpenditureV2(
                _normal,
                _exerciseMinutesAutomatic,
                _exerciseMinutesManual,
                _basalMetabolicRate
            )
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<LiveEnergyExpenditureV2> {
            val array = mutableListOf<LiveEnergyExpenditureV2>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each record is cut from the shared stream as its own 8-byte slice, so a count of 3
            // reads the first 24 bytes.
            repeat(count) { array.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)) }
            return array.toTypedArray()
        }
    }
}

/*
 * Converts a heart-rate measurement record between its Kotlin fields and a fixed-layout byte
 * array. The constructor wraps each field in a wire type once. serialize writes those wrappers to
 * a stream in a fixed order. deserializeFrom reads them back in the same order and rebuilds the
 * record. deserializeArrayFrom cuts a buffer into SERIALIZED_BYTE_COUNT-sized slices and decodes
 * each slice separately.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt24
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.Percent
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class HeartRateMeasurementsTable(
    val bootCycleId: Long,
    val startTime: Int,
    val heartRate: Short,
    val qualityFactor: Percent,
    val measurementMode: HeartRateMeasurementMode
) : StructureType {
    // Wire representations, kept out of the serial form
    @Transient
    private val _bootCycleId = UInt32(bootCycleId)
    @Transient
    private val _startTime = UInt24(startTime)
    @Transient
    private val _heartRate = UInt8(heartRate)
    @Transient
    private val _qualityFactor = qualityFactor.rawValue
    @Transient
    private val _measurementMode = Enum8(measurementMode.value)
    /**
     * The write order here is the wire layout and must match the read order in deserializeFrom, or
     * decoded values land in the wrong fields.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        
        stream.serialize(_bootCycleId)
        
        stream.serialize(_startTime)
        
        stream.serialize(_heartRate)
        
        stream.serialize(_qualityFactor)
        
        stream.serialize(_measurementMode)

        return stream.bytes
    }
    companion object {
        /**
         * Byte length of one record; deserializeArrayFrom advances through its buffer by this
         * amount, so it has to equal the length serialize produces.
         */
        const val SERIALIZED_BYTE_COUNT = 10
        /**
         * Unlike serialize, byte order defaults to little-endian here. The measurement mode is
         * rebuilt from its raw enum value through createFromValue.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder  = ByteOrder.LITTLE_ENDIAN): HeartRateMeasurementsTable {
            val stream = StreamSerializableStream(bytes, byteOrder)
            
            val _bootCycleId = UInt32.deserializeFrom(stream)
            
            val _startTime = UInt24.deserializeFrom(stream)
            
            val _heartRate = UInt8.deserializeFrom(stream)
            
            // The quality factor is read as a UInt8 and wrapped back into Percent, mirroring the
            // rawValue written by serialize.
            val _qualityFactor = Percent(UInt8.deserializeFrom(stream))
            
            val _measurementMode = HeartRateMeasurementMode.createFromValue(Enum8.deserializeFrom(stream).get())

            return HeartRateMeasurementsTable(
                _bootCycleId.get(),
                _startTime.get(),
                _heartRate.get(),
                _qualityFactor,
                _measurementMode
            )
        }
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<HeartRateMeasurementsTable> {
            val structs = mutableListOf<HeartRateMeasurementsTable>()
            
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Each record gets its own slice and a fresh stream, so count 3 consumes the first 30
            // bytes; count 0 returns an empty array.
            for (i in 0 until count) {
                val structBytes = stream.getBytes(SERIALIZED_BYTE_COUNT)
                val deserializedStruct = deserializeFrom(structBytes, byteOrder)
                structs.add(deserializedStruct)
            }

            return structs.toTypedArray()
        }
    }
}

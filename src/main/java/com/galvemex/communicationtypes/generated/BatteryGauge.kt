/*
 * Holds one battery gauge reading and converts it to and from a fixed-layout binary record. At
 * construction, each constructor value is wrapped in a width-typed holder, and serialize writes
 * those holders in a fixed sequence. The companion's deserializeFrom reads the same sequence back
 * into a new instance, and deserializeArrayFrom splits a buffer into consecutive records. Writer
 * and reader must keep identical field order and widths, or every later field shifts.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.Percent

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A snapshot of the battery gauge measurements.
 */
@Serializable
data class BatteryGauge(
    val bsoc: Percent,
    val remainingUsageTime: Long,
    val quality: BatteryRemainingUsageTimeQuality,
    val actualCapacity: Int,
    val partialChargeCycles: Long,
    val fullChargeCyclesFromEmpty: Long,
    val batteryGaugeState: BatteryGaugeState,
    val batteryTemperature: Short,
    val batteryVoltage: Int,
    val dischargeMeanCurrent: Long,
    val dischargeTotalMeanCurrent: Long

): StructureType {
    /**
     * The caller chooses the byte order here, while both readers default to little endian, so the
     * two sides must agree explicitly.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        
        // Fill the writer in the order as they are specified in the protocol
        stream.serialize(_bsoc)
        stream.serialize(_remainingUsageTime)
        stream.serialize(_quality)
        stream.serialize(_actualCapacity)
        stream.serialize(_partialChargeCycles)
        stream.serialize(_fullChargeCyclesFromEmpty)
        stream.serialize(_batteryGaugeState)
        stream.serialize(_batteryTemperature)
        stream.serialize(_batteryVoltage)
        stream.serialize(_dischargeMeanCurrent)
        stream.serialize(_dischargeTotalMeanCurrent)

        // The result is a single record whose length should equal SERIALIZED_BYTE_COUNT.
        return stream.getBytes()
    }

    @Transient
    private val _bsoc = bsoc.rawValue
    @Transient
    private val _remainingUsageTime = UInt32(remainingUsageTime)
    @Transient
    private val _quality = Enum8(quality.value)
    @Transient
    private val _actualCapacity = UInt16(actualCapacity)
    @Transient
    private val _partialChargeCycles = UInt32(partialChargeCycles)
    @Transient
    private val _fullChargeCyclesFromEmpty = UInt32(fullChargeCyclesFromEmpty)
    @Transient
    private val _batteryGaugeState = Enum8(batteryGaugeState.value)
    @Transient
    private val _batteryTemperature = SInt16(batteryTemperature)
    @Transient
    private val _batteryVoltage = UInt16(batteryVoltage)
    @Transient
    private val _dischargeMeanCurrent = UInt32(dischargeMeanCurrent)
    @Transient
    private val _dischargeTotalMeanCurrent = UInt32(dischargeTotalMeanCurrent)
    
    companion object {
        // 29 equals 1+4+1+2+4+4+1+2+2+4+4, the widths of the UInt8, UInt32, Enum8, UInt16, UInt32,
        // UInt32, Enum8, SInt16, UInt16, UInt32 and UInt32 reads below, in that order.
        const val SERIALIZED_BYTE_COUNT = 29


        // Each read advances the shared stream, so the statement order below must mirror the write
        // order in serialize exactly.
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BatteryGauge {
            val stream = StreamSerializableStream(bytes, byteOrder)
            
            // Percent is built from the UInt8 holder itself, not from get(), matching how _bsoc
            // stores bsoc.rawValue.
            val bsoc: Percent = Percent(UInt8.deserializeFrom(stream))
            val remainingUsageTime: Long = UInt32.deserializeFrom(stream).get()
            // The raw enum code is turned back into the enum through createFromValue.
            // BatteryGaugeState is decoded the same way.
            val quality: BatteryRemainingUsageTimeQuality = BatteryRemainingUsageTimeQuality.createFromValue(Enum8.deserializeFrom(stream).get())
            val actualCapacity: Int = UInt16.deserializeFrom(stream).get()
            val partialChargeCycles: Long = UInt32.deserializeFrom(stream).get()
            val fullChargeCyclesFromEmpty: Long = UInt32.deserializeFrom(stream).get()
            val batteryGaugeState: BatteryGaugeState = BatteryGaugeState.createFromValue(Enum8.deserializeFrom(stream).get())
            val batteryTemperature: Short = SInt16.deserializeFrom(stream).get()
            val batteryVoltage: Int = UInt16.deserializeFrom(stream).get()
            val dischargeMeanCurrent: Long = UInt32.deserializeFrom(stream).get()
            val dischargeTotalMeanCurrent: Long = UInt32.deserializeFrom(stream).get()
            return BatteryGauge(
                bsoc,
                remainingUsageTime,
                quality,
                actualCapacity,
                partialChargeCycles,
                fullChargeCyclesFromEmpty,
                batteryGaugeState,
                batteryTemperature,
                batteryVoltage,
                dischargeMeanCurrent,
                dischargeTotalMeanCurrent
            )
        }

        // The outer stream is used only to cut the buffer into fixed slices, and each slice is
        // decoded independently. A count of 0 returns an empty array. Bytes after count times 29
        // are ignored.
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BatteryGauge> {
            val result: MutableList<BatteryGauge> = mutableListOf()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // For count 3, the slices are bytes 0–28, 29–57 and 58–86, and each is decoded
                // with the same byteOrder.
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }
    }
}

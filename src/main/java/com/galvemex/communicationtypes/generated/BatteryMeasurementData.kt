/*
 * Holds one battery measurement record and converts it to and from a fixed binary layout through
 * StreamSerializableStream. The public properties carry plain Kotlin numbers for
 * kotlinx.serialization. Transient wrapped copies, built at construction, are what serialize
 * writes. deserializeFrom reads the fields in the order serialize writes them (flags, four
 * 15-element arrays, then voltage), so the two must change together. deserializeArrayFrom cuts a
 * buffer into fixed-size records and hands each one to deserializeFrom.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BatteryMeasurementData(
    @Serializable(with = BatteryCompatibilityFlagsSerializer::class)
    val batteryCompatibilityFlags: BatteryCompatibilityFlags,
    val loadPercentage: Array<Short>,
    val measuredRfLevel: Array<Int>,
    val averageCurrent: Array<Int>,
    val rfCurrent: Array<Int>,
    val batteryVoltage: Int): StructureType {

    /**
     * kotlinx.serialization skips these transient fields. Each is computed once from its
     * constructor value and is used only by serialize.
     */
    @Transient
    private val _batteryCompatibilityFlags: Enum8 = Enum8(
        batteryCompatibilityFlags.value)

    @Transient
    private val _loadPercentage: Array<UInt8> = loadPercentage.map { x -> UInt8(x) }.toTypedArray()

    @Transient
    private val _measuredRfLevel: Array<UInt16> = measuredRfLevel.map { x -> UInt16(x) }.toTypedArray()

    @Transient
    private val _averageCurrent: Array<UInt16> = averageCurrent.map { x -> UInt16(x) }.toTypedArray()

    @Transient
    private val _rfCurrent: Array<UInt16> = rfCurrent.map { x -> UInt16(x) }.toTypedArray()

    @Transient
    private val _batteryVoltage: UInt16 = UInt16(batteryVoltage)

    companion object {
        // These counts fix how many elements are written and read per array. Changing one alters
        // the binary layout and must be reflected in SERIALIZED_BYTE_COUNT.
        const val LOAD_PERCENTAGE_COUNT = 15

        const val MEASURED_RF_LEVEL_COUNT = 15

        const val AVERAGE_CURRENT_COUNT = 15

        const val RF_CURRENT_COUNT = 15

        // Byte length of one record: 108 = 1 + 15 + 3 × 15 × 2 + 2 when Enum8 and UInt8 take one
        // byte and UInt16 takes two.
        const val SERIALIZED_BYTE_COUNT = 108

        // Named arguments are evaluated in the order written, so each field consumes the next
        // bytes of the stream in wire order.
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BatteryMeasurementData {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return BatteryMeasurementData(
                batteryCompatibilityFlags = BatteryCompatibilityFlags.createFromValue(Enum8.deserializeFrom(stream).get()),
                loadPercentage = UInt8.deserializeArrayFrom(stream, LOAD_PERCENTAGE_COUNT).get(),
                measuredRfLevel = UInt16.deserializeArrayFrom(stream, MEASURED_RF_LEVEL_COUNT).get(),
                averageCurrent = UInt16.deserializeArrayFrom(stream, AVERAGE_CURRENT_COUNT).get(),
                rfCurrent = UInt16.deserializeArrayFrom(stream, RF_CURRENT_COUNT).get(),
                batteryVoltage = UInt16.deserializeFrom(stream).get()
            )
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BatteryMeasurementData> {
            val result = mutableListOf<BatteryMeasurementData>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // With a count of zero the loop does not run and an empty array is returned.
            for (i in 0 until count) {
                // Each pass takes the next SERIALIZED_BYTE_COUNT bytes from the shared stream.
                // With count 3, records are parsed from offsets 0, 108 and 216, and each one uses
                // its own fresh stream.
                result += deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
            }
            return result.toTypedArray()
        }
    }

    /**
     * The write order here must mirror deserializeFrom, or bytes read back would land in the wrong
     * fields.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_batteryCompatibilityFlags)
        stream.serializeArray(_loadPercentage, LOAD_PERCENTAGE_COUNT)
        stream.serializeArray(_measuredRfLevel, MEASURED_RF_LEVEL_COUNT)
        stream.serializeArray(_averageCurrent, AVERAGE_CURRENT_COUNT)
        stream.serializeArray(_rfCurrent, RF_CURRENT_COUNT)
        stream.serialize(_batteryVoltage)
        return stream.getBytes()
    }

    /**
     * Arrays are compared by content because Kotlin array equality is identity. The generated
     * data-class equals would therefore call two records with equal values different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BatteryMeasurementData

        if (batteryCompatibilityFlags != other.batteryCompatibilityFlags) return false
        if (!loadPercentage.contentEquals(other.loadPercentage)) return false
        if (!measuredRfLevel.contentEquals(other.measuredRfLevel)) return false
        if (!averageCurrent.contentEquals(other.averageCurrent)) return false
        if (!rfCurrent.contentEquals(other.rfCurrent)) return false
        if (batteryVoltage != other.batteryVoltage) return false

        return true
    }

    /**
     * Uses contentHashCode on the same fields that equals checks, so records that are equal always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = batteryCompatibilityFlags.hashCode()
        result = 31 * result + loadPercentage.contentHashCode()
        result = 31 * result + measuredRfLevel.contentHashCode()
        result = 31 * result + averageCurrent.contentHashCode()
        result = 31 * result + rfCurrent.contentHashCode()
        result = 31 * result + batteryVoltage.hashCode()
        return result
    }

    /**
     * contentToString prints the array elements instead of the array identity.
     */
    override fun toString(): String {
        return "BatteryMeasurementData(batteryCompatibilityFlags=${batteryCompatibilityFlags}, loadPercentage=${loadPercentage.contentToString()}, measuredRfLevel=${measuredRfLevel.contentToString()}, averageCurrent=${averageCurrent.contentToString()}, rfCurrent=${rfCurrent.contentToString()}, batteryVoltage=${batteryVoltage})"
    }
}

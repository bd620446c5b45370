package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Content of a data logging slot composed of the T-mic usage time.
 */
@Serializable
public data class DataLoggingSlotTmicUsage(
    /**
     * Foreign Key to the situation of the data logging slot.
     *
     * **See: [Situation]**
     */
    public val situationForeignKey: ForeignKey,
    /**
     * Foreign Key to the scenario context of the data logging slot.
     *
     * **See: [ScenarioContext]**
     */
    public val scenarioContextForeignKey: ForeignKey,
    /**
     * Information about how many seconds the T-Mic was switched on since last logging reset.
     *
     * Resolution: 1sec
     */
    public val secondsOfTMicOperationSinceLastLoggingReset: Long,
) : StructureType {

    // Raw wire representations, excluded from kotlinx serialization
    @Transient
    private val _situationForeignKey: UInt8 = situationForeignKey.rawValue

    @Transient
    private val _scenarioContextForeignKey: UInt8 = scenarioContextForeignKey.rawValue

    @Transient
    private val _secondsOfTMicOperationSinceLastLoggingReset: UInt32 = UInt32(secondsOfTMicOperationSinceLastLoggingReset)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // The write order must match the read order in deserializeFrom, or stored slots will
        // decode into the wrong fields.
        stream.serialize(_situationForeignKey)
        stream.serialize(_scenarioContextForeignKey)
        stream.serialize(_secondsOfTMicOperationSinceLastLoggingReset)
        return stream.getBytes()
    }

    public companion object {
        /**
         * Six bytes is one byte for each foreign key plus four for the seconds counter, which is 1
         * + 1 + 4.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 6

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): DataLoggingSlotTmicUsage {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val situationForeignKey: ForeignKey = UInt8.deserializeFrom(stream).let(::ForeignKey)
            val scenarioContextForeignKey: ForeignKey = UInt8.deserializeFrom(stream).let(::ForeignKey)
            // The unsigned 32-bit count is held in a Long because an Int cannot hold values above
            // 2147483647.
            val secondsOfTMicOperationSinceLastLoggingReset: Long = UInt32.deserializeFrom(stream).get()
            return DataLoggingSlotTmicUsage(situationForeignKey, scenarioContextForeignKey, secondsOfTMicOperationSinceLastLoggingReset)
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<DataLoggingSlotTmicUsage> {
            val result = ArrayList<DataLoggingSlotTmicUsage>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(times = count) {
                // Each slot reads the next SERIALIZED_BYTE_COUNT bytes from one shared stream, so
                // a count of 3 consumes bytes 0 to 17, and a count of 0 returns an empty array.
                deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder).let(result::add)
            }
            return result.toTypedArray()
        }
    }
}

/*
 * Converts one charging period record between its typed fields and a fixed 11-byte wire form. The
 * constructor wraps each field in a fixed-width wire type, and serialize writes those wrappers in
 * declaration order into a fresh StreamSerializableStream. deserializeFrom reads them back in the
 * same order. deserializeArrayFrom cuts a buffer into consecutive records and decodes each with
 * deserializeFrom, so writer and reader must agree on byte order.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.UInt24
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * One charging period of the charging periods table: the boot cycle it belongs to, its start
 * relative to the start of that boot cycle, its length and whether the device was charging.
 */
@Serializable
data class ChargingPeriodsTime(
    val bootCycleId: Long,
    val startTime: Int,
    val duration: Int,
    val state: ChargingState
) : StructureType {
    // Wire representations, kept out of the serial form
    @Transient
    private val _bootCycleId = UInt32(bootCycleId)
    @Transient
    private val _startTime = UInt24(startTime)
    @Transient
    private val _duration = UInt24(duration)
    @Transient
    private val _state = Enum8(state.value)

    /**
     * Each call builds its own stream, so repeated calls never append to earlier output.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // Field order here is the wire layout and must match the read order in deserializeFrom.
        stream.serialize(_bootCycleId)
        stream.serialize(_startTime)
        stream.serialize(_duration)
        stream.serialize(_state)
        return stream.bytes
    }

    companion object {
        /**
         * Fixed wire size: bootCycleId (4) + startTime (3) + duration (3) + state (1) = 11 bytes.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 11

        /**
         * Reads from the start of bytes, so bytes after the first record are not read. An unknown
         * state code is handled however ChargingState.createFromValue handles it.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ChargingPeriodsTime {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return ChargingPeriodsTime(
                bootCycleId = UInt32.deserializeFrom(stream).get(),
                startTime = UInt24.deserializeFrom(stream).get(),
                duration = UInt24.deserializeFrom(stream).get(),
                state = ChargingState.createFromValue(Enum8.deserializeFrom(stream).get())
            )
        }

        /**
         * Reads count records of SERIALIZED_BYTE_COUNT bytes each, back to back; count zero gives
         * an empty array.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ChargingPeriodsTime> {
            val list = mutableListOf<ChargingPeriodsTime>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // getBytes is asked for one record's worth of bytes on each pass, and the same
                // byteOrder is passed on. For count 3 this takes three 11-byte slices, 33 bytes in
                // all.
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }
    }
}

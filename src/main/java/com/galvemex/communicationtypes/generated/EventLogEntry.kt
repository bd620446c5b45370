/*
 * Converts one event-log record to and from a fixed-layout byte record holding the time since
 * boot, the event type and a device-specific event code. The constructor wraps each public value
 * in a transient wire wrapper. serialize writes those wrappers to a stream in order, and the
 * companion reads them back in that same order, either as one record or as a packed run of
 * records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum16
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Describes a single event in the event log. 
 */
@Serializable
public data class 
    EventLogEntry(

    /**
    * Time since boot at which the event occurred 
    */
    public val timeSinceBoot: Long,

    /**
    * type of the event 
    */
    public val eventType: EventLogType,

    /**
    * device specific event code 
    */
    public val eventCode: Long


) : StructureType {

    // These wrappers are built once, at construction, from the public values. @Transient keeps
    // them out of kotlinx serialization, so only the three public properties appear there.
    @Transient
    private val _timeSinceBoot: UInt32 = UInt32(timeSinceBoot)
    @Transient
    private val _eventType: Enum16 = Enum16(eventType.value)
    @Transient
    private val _eventCode: UInt32 = UInt32(eventCode)

    // Writes the time since boot, then the event type, then the event code. deserializeFrom reads
    // in the same order, so changing the order in either method breaks the round trip.
    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_timeSinceBoot)
        stream.serialize(_eventType)
        stream.serialize(_eventCode)
        return stream.getBytes()
    }

    public companion object {

        /**
         * Must equal the total serialized length of the three wrappers, because
         * deserializeArrayFrom cuts records at this size.
         */
        public const val SERIALIZED_BYTE_COUNT: Int =10

        /**
         * Byte order defaults to little endian here, but serialize has no default, so callers must
         * pass matching orders on both sides.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): EventLogEntry {
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            val timeSinceBoot: UInt32 = UInt32.deserializeFrom(stream)
            val eventType: Enum16 = Enum16.deserializeFrom(stream)
            val eventCode: UInt32 = UInt32.deserializeFrom(stream)
            return EventLogEntry(timeSinceBoot.get(), EventLogType.createFromValue(eventType.get()), eventCode.get())
        }

        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int,
                byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<EventLogEntry> {
            val eventLogEntryArray = mutableListOf<EventLogEntry>()
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            // Each pass asks the one shared stream for one record's worth of bytes, so a count of
            // 3 requests 30 bytes in total. A count of 0 returns an empty array.
            for (i in 0 until count) {
                eventLogEntryArray.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return eventLogEntryArray.toTypedArray()
        }
    }
}

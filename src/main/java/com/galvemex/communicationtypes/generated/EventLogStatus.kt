/*
 * Converts the event log's status to and from a fixed-layout byte record: the newest and oldest
 * recorded sequence numbers plus an element count. Each public value gets a transient wire wrapper
 * at construction. serialize writes the wrappers in declaration order, and the companion decodes
 * them in that same order, either as one record or as a packed run.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt32
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Event Log status beginning and end of recorded events sequence numbers. 
 */
@Serializable
public data class 
    EventLogStatus(

    /**
    * Sequence number 
    */
    public val newestSeqNo: Int,

    /**
    * Sequence number 
    */
    public val oldestSeqNo: Int,

    /**
    * element count of event log 
    */
    public val arrayElementCount: Int


) : StructureType {

    // The two sequence numbers are wrapped as SInt32 and the element count as UInt16. serialize
    // writes these wrappers, not the public Ints.
    @Transient
    private val _newestSeqNo: SInt32 = SInt32(newestSeqNo)
    @Transient
    private val _oldestSeqNo: SInt32 = SInt32(oldestSeqNo)
    @Transient
    private val _arrayElementCount: UInt16 = UInt16(arrayElementCount)

    // The order of fields here is the wire layout and must match the read order in
    // deserializeFrom.
    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_newestSeqNo)
        stream.serialize(_oldestSeqNo)
        stream.serialize(_arrayElementCount)
        return stream.getBytes()
    }

    public companion object {

        /**
         * This is the same length as an EventLogEntry record but a different layout. It has to
         * equal the summed size of the three wrappers.
         */
        public const val SERIALIZED_BYTE_COUNT: Int =10

        /**
         * Defaults to little endian, so bytes written in the other order need that order passed
         * explicitly.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): EventLogStatus {
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            val newestSeqNo: SInt32 = SInt32.deserializeFrom(stream)
            val oldestSeqNo: SInt32 = SInt32.deserializeFrom(stream)
            val arrayElementCount: UInt16 = UInt16.deserializeFrom(stream)
            return EventLogStatus(newestSeqNo.get(), oldestSeqNo.get(), arrayElementCount.get())
        }

        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int,
                byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<EventLogStatus> {
            val eventLogStatusArray = mutableListOf<EventLogStatus>()
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            // Loops count times, taking SERIALIZED_BYTE_COUNT bytes from the one stream for each
            // record. For example, a count of 2 requests 20 bytes.
            for (i in 0 until count) {
                eventLogStatusArray.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return eventLogStatusArray.toTypedArray()
        }
    }
}

package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.Percent
import com.galvemex.communicationtypes.semantictypes.ProgramType

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A single entry in the program transition log. Each record is 12 bytes.
 * 
 * @property bootCycleId A value persisted over time that represents the number of times DTS has booted.
 * @property timeSinceBoot The number of seconds since the last boot. This is reset after each boot and only makes sense when read in context with the bootCycleId.
 * @property trigger The trigger that caused this program transition.
 * @property programType The new program that was activated or an indication that the program was stored.
 * @property context The context in which this transition was created.
 * @property bsocLevel The BSOC level when this entry was created.
 */
@Serializable
public data class ProgramTransitionLogEntry(
    val bootCycleId: Long,
    val timeSinceBoot: Long,
    val trigger: ProgramTransitionLogTrigger,
    val programType: ProgramType,
    val context: ProgramTransitionLogContext,
    val bsocLevel: Percent,
) : StructureType {
    /**
     * These encoded forms are built once, when the entry is constructed. They are marked Transient
     * so that kotlinx serialization only sees the plain constructor properties.
     */
    @Transient
    private val _bootCycleId = UInt32(bootCycleId)
    @Transient
    private val _timeSinceBoot = UInt32(timeSinceBoot)
    @Transient
    private val _trigger = Enum8(trigger.value)
    @Transient
    private val _programType = programType.rawValue
    @Transient
    private val _context = Enum8(context.value)
    @Transient
    private val _bsocLevel = bsocLevel.rawValue

    /**
     * Serializes this object into the format compatible with DTS
     * 
     * @param byteOrder the DTS byte order
     * @return a byte array containing stream encoded data
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        // Each call gets a fresh stream, so the returned array holds only this entry's bytes.
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // Fields are written in this fixed order: 4 + 4 + 1 + 1 + 1 + 1 bytes, which gives the 12
        // in SERIALIZED_BYTE_COUNT. Reordering these calls, or the reads in deserializeFrom,
        // changes the wire layout.
        stream.serialize(_bootCycleId)
        stream.serialize(_timeSinceBoot)
        stream.serialize(_trigger)
        stream.serialize(_programType)
        stream.serialize(_context)
        stream.serialize(_bsocLevel)
        return stream.getBytes()
    }

    public companion object {
        /**
         * Specifies the size in bytes of this type when serialized
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 12

        /**
         * Deserializes data from a DTS Byte Array. This must match the DTS serialization format
         *
         * @param bytes a Byte array in the DTS format
         * @param byteOrder the DTS Byte order
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ProgramTransitionLogEntry {
            // Fields are read in the same order serialize writes them: two UInt32 values, two
            // Enum8 values, then two UInt8 values.
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            return ProgramTransitionLogEntry(
                bootCycleId = UInt32.deserializeFrom(stream).get(),
                timeSinceBoot = UInt32.deserializeFrom(stream).get(),
                trigger = ProgramTransitionLogTrigger.createFromValue(Enum8.deserializeFrom(stream).get()),
                programType = ProgramType(rawValue = UInt8.deserializeFrom(stream)),
                context = ProgramTransitionLogContext.createFromValue(Enum8.deserializeFrom(stream).get()),
                bsocLevel = Percent(rawValue = UInt8.deserializeFrom(stream)),
            )
        }

        /**
         * Deserializes an array of values of this type from a DTS Byte Array. This must match the DTS serialization format
         *
         * @param bytes a Byte array in the DTS format
         * @param count the number of values expected in the array
         * @param byteOrder the DTS Byte order
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ProgramTransitionLogEntry> {
            // Entries are appended in stream order, so the index in the result matches the
            // position in the byte array.
            val result = mutableListOf<ProgramTransitionLogEntry>()
            // One stream is shared across iterations, so each getBytes call continues where the
            // previous slice ended.
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            // Each iteration consumes exactly SERIALIZED_BYTE_COUNT bytes. For count = 3 this
            // reads 36 bytes, and entry i starts at byte i * 12. A count of 0 reads nothing and
            // returns an empty array.
            repeat(count) {
                // Each 12-byte slice is decoded with the same byteOrder as the whole buffer.
                result.add(
                    element = this.deserializeFrom(
                        bytes = stream.getBytes(SERIALIZED_BYTE_COUNT),
                        byteOrder = byteOrder,
                    ),
                )
            }
            return result.toTypedArray()
        }
    }
}

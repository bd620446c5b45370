/*
 * Encodes and decodes a record of seven 16-bit activity and posture values as a fixed binary
 * structure. Each Int property is wrapped in a UInt16 at construction. serialize writes the
 * wrappers in declaration order, and the companion reads them back in that same order, so both
 * directions must keep one field order.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class IntervalLoggingActivityTime(
    public val lowActivity: Int,
    public val mediumActivity: Int,
    public val highActivity: Int,
    public val noActivity: Int,
    public val uprightPosition: Int,
    public val recumbentPosition: Int,
    public val offBodyDetection: Int
) : StructureType {
    /**
     * Marked Transient so kotlinx.serialization leaves these wrappers out of its own format, where
     * only the seven Int properties appear.
     */
    @Transient
    private val _lowActivity: UInt16 = UInt16(lowActivity)
    @Transient
    private val _mediumActivity: UInt16 = UInt16(mediumActivity)
    @Transient
    private val _highActivity: UInt16 = UInt16(highActivity)
    @Transient
    private val _noActivity: UInt16 = UInt16(noActivity)
    @Transient
    private val _uprightPosition: UInt16 = UInt16(uprightPosition)
    @Transient
    private val _recumbentPosition: UInt16 = UInt16(recumbentPosition)
    @Transient
    private val _offBodyDetection: UInt16 = UInt16(offBodyDetection)
    /**
     * The byte layout of the result depends on the byteOrder given, so a reader must use the same
     * order.
     */
    override fun serialize(byteOrder: com.galvemex.communicationtypes.controller.ByteOrder): Array<Byte> {
        val s: StreamSerializableStream =
                StreamSerializableStream(byteOrder = byteOrder)
        s.serialize(_lowActivity)
        s.serialize(_mediumActivity)
        s.serialize(_highActivity)
        s.serialize(_noActivity)
        s.serialize(_uprightPosition)
        s.serialize(_recumbentPosition)
        s.serialize(_offBodyDetection)
        return s.getBytes()
    }

    public companion object {
        /**
         * Seven UInt16 fields at two bytes each gives 7 × 2 = 14.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 14

        /**
         * Uses little-endian when no byte order is passed.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: com.galvemex.communicationtypes.controller.ByteOrder =
                com.galvemex.communicationtypes.controller.ByteOrder.LITTLE_ENDIAN):
                IntervalLoggingActivityTime {
            val s: StreamSerializableStream =
                    StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            // Kotlin evaluates arguments left to right, so each call reads the next field from the
            // stream in constructor order.
            return IntervalLoggingActivityTime(UInt16.deserializeFrom(s).get(),
                    UInt16.deserializeFrom(s).get(),
                    UInt16.deserializeFrom(s).get(), UInt16.deserializeFrom(s).get(),
                    UInt16.deserializeFrom(s).get(),
                    UInt16.deserializeFrom(s).get(), UInt16.deserializeFrom(s).get())
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: com.galvemex.communicationtypes.controller.ByteOrder =
                    com.galvemex.communicationtypes.controller.ByteOrder.LITTLE_ENDIAN
        ):
                Array<IntervalLoggingActivityTime> {
            val list: MutableList<IntervalLoggingActivityTime>  = mutableListOf()
            val s: StreamSerializableStream =
                    StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            repeat(times = count) {
                // Each pass takes the next 14 bytes from the shared stream, so record i starts at
                // byte 14 × i, and a count of zero yields an empty array.
                list.add(deserializeFrom(s.getBytes(14), byteOrder))
            }
            return list.toTypedArray()
        }
    }
}

/*
 * Holds seven activity and posture counters and converts them to and from a fixed binary layout.
 * Each Long is wrapped in a UInt32 at construction. serialize writes the wrapped values in
 * declaration order using the caller's byte order. deserializeFrom reads them back in that same
 * order, and deserializeArrayFrom decodes a buffer as consecutive fixed-size records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class LiveActivityTime(
    val lowActivity: Long,
    val mediumActivity: Long,
    val highActivity: Long,
    val noActivity: Long,
    val uprightPosition: Long,
    val recumbentPosition: Long,
    val offBodyDetection: Long
) : StructureType {
    @Transient
    private val _lowActivity = UInt32(lowActivity)
    @Transient
    private val _mediumActivity = UInt32(mediumActivity)
    @Transient
    private val _highActivity = UInt32(highActivity)
    @Transient
    private val _noActivity = UInt32(noActivity)
    @Transient
    private val _uprightPosition = UInt32(uprightPosition)
    @Transient
    private val _recumbentPosition = UInt32(recumbentPosition)
    @Transient
    private val _offBodyDetection = UInt32(offBodyDetection)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        // This write order defines the binary layout and must match the read order in
        // deserializeFrom. Swapping two lines on either side scrambles the fields.
        stream.serialize(_lowActivity)
        stream.serialize(_mediumActivity)
        stream.serialize(_highActivity)
        stream.serialize(_noActivity)
        stream.serialize(_uprightPosition)
        stream.serialize(_recumbentPosition)
        stream.serialize(_offBodyDetection)

        return stream.getBytes()
    }

    companion object {
        /**
         * This is seven fields of four bytes each. deserializeArrayFrom hands each record exactly
         * this many bytes.
         */
        const val SERIALIZED_BYTE_COUNT = 28

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): LiveActivityTime {
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Named arguments are evaluated in the order written, so each UInt32 read takes the
            // next field in turn.
            return LiveActivityTime(
                lowActivity = UInt32.deserializeFrom(stream).get(),
                mediumActivity = UInt32.deserializeFrom(stream).get(),
                highActivity = UInt32.deserializeFrom(stream).get(),
                noActivity = UInt32.deserializeFrom(stream).get(),
                uprightPosition = UInt32.deserializeFrom(stream).get(),
                recumbentPosition = UInt32.deserializeFrom(stream).get(),
                offBodyDetection = UInt32.deserializeFrom(stream).get(),
            )
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<LiveActivityTime> {
            val array = mutableListOf<LiveActivityTime>()

            val stream = StreamSerializableStream(bytes, byteOrder)

            // Each record's bytes are decoded on their own with the same byte order. A count of 0
            // returns an empty array.
            repeat(count.toInt()) {
                array.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return array.toTypedArray()
        }
    }
}

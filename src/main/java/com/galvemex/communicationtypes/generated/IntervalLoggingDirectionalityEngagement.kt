/*
 * Packs seven directionality-engagement counters into a fixed seven-byte record and reads them
 * back. Each Short property is wrapped in a UInt8 when the object is built. serialize writes those
 * wrappers in declaration order through a StreamSerializableStream. deserializeFrom reads them
 * back in that same order, so the two sequences must stay in step. deserializeArrayFrom cuts a
 * buffer into seven-byte chunks and decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class IntervalLoggingDirectionalityEngagement(
    val frontDirEngagedLowCoherence: Short,
    val frontDirEngaged: Short,
    val leftDirEngaged: Short,
    val rightDirEngaged: Short,
    val backDirEngaged: Short,
    val noTargetDirEngaged: Short,
    val dirNotEngaged: Short
) : StructureType {

    @Transient
    private val _frontDirEngagedLowCoherence: UInt8 = UInt8(frontDirEngagedLowCoherence)

    @Transient
    private val _frontDirEngaged: UInt8 = UInt8(frontDirEngaged)

    @Transient
    private val _leftDirEngaged: UInt8 = UInt8(leftDirEngaged)

    @Transient
    private val _rightDirEngaged: UInt8 = UInt8(rightDirEngaged)

    @Transient
    private val _backDirEngaged: UInt8 = UInt8(backDirEngaged)

    @Transient
    private val _noTargetDirEngaged: UInt8 = UInt8(noTargetDirEngaged)

    @Transient
    private val _dirNotEngaged: UInt8 = UInt8(dirNotEngaged)

    /**
     * deserializeArrayFrom steps through buffers by SERIALIZED_BYTE_COUNT, so adding or removing a
     * write here means changing that constant too.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_frontDirEngagedLowCoherence)
        stream.serialize(_frontDirEngaged)
        stream.serialize(_leftDirEngaged)
        stream.serialize(_rightDirEngaged)
        stream.serialize(_backDirEngaged)
        stream.serialize(_noTargetDirEngaged)
        stream.serialize(_dirNotEngaged)

        return stream.getBytes()
    }

    companion object {
        /**
         * One byte for each of the seven UInt8 fields; this is the stride between array elements.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 7

        /**
         * Decoding starts at the front of bytes, and any bytes after the seventh are left unread.
         */
        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): IntervalLoggingDirectionalityEngagement {
            val stream = StreamSerializableStream(bytes, byteOrder)

            return IntervalLoggingDirectionalityEngagement(
                frontDirEngagedLowCoherence = UInt8.deserializeFrom(stream).get(),
                frontDirEngaged = UInt8.deserializeFrom(stream).get(),
                leftDirEngaged = UInt8.deserializeFrom(stream).get(),
                rightDirEngaged = UInt8.deserializeFrom(stream).get(),
                backDirEngaged = UInt8.deserializeFrom(stream).get(),
                noTargetDirEngaged = UInt8.deserializeFrom(stream).get(),
                dirNotEngaged = UInt8.deserializeFrom(stream).get()
            )
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<IntervalLoggingDirectionalityEngagement> {
            val resultArray = mutableListOf<IntervalLoggingDirectionalityEngagement>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Each pass takes the next SERIALIZED_BYTE_COUNT bytes from one shared stream; for
            // example, count 3 uses 21 bytes. A count of 0 returns an empty array.
            repeat(count) {
                val bytesElement = stream.getBytes(
                    IntervalLoggingDirectionalityEngagement.SERIALIZED_BYTE_COUNT
                )
                // Each chunk is decoded through its own fresh stream.
                resultArray.add(deserializeFrom(bytesElement, byteOrder))
            }

            return resultArray.toTypedArray()
        }
    }
}

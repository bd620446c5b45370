/*
 * Converts a record of eight Long counters to and from a byte array. Each Long is wrapped in a
 * UInt32 at construction. serialize writes these wrappers in declaration order through a
 * StreamSerializableStream. deserializeFrom reads the same eight values back in that same order.
 * deserializeArrayFrom cuts fixed-size chunks from one buffer and decodes each chunk separately.
 * The write order and the read order must stay identical, or values end up in the wrong
 * properties.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class UsageLoggingGhostAutomatV2(
    val conversationOneOnOne: Long,
    val conversationSmallGroup: Long,
    val conversationLargeGroup: Long,
    val conversationNoise: Long,
    val noise: Long,
    val music: Long,
    val quiet: Long,
    val autoStereoZoom: Long
) : StructureType {
    @Transient
    private val _conversationOneOnOne: UInt32 = UInt32(conversationOneOnOne)
    @Transient
    private val _conversationSmallGroup: UInt32 = UInt32(conversationSmallGroup)
    @Transient
    private val _conversationLargeGroup: UInt32 = UInt32(conversationLargeGroup)
    @Transient
    private val _conversationNoise: UInt32 = UInt32(conversationNoise)
    @Transient
    private val _noise: UInt32 = UInt32(noise)
    @Transient
    private val _music: UInt32 = UInt32(music)
    @Transient
    private val _quiet: UInt32 = UInt32(quiet)
    @Transient
    private val _autoStereoZoom: UInt32 = UInt32(autoStereoZoom)

    /**
     * The byteOrder is handed to the stream, so the same record can produce different bytes for
     * different orders.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream: StreamSerializableStream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_conversationOneOnOne)
        stream.serialize(_conversationSmallGroup)
        stream.serialize(_conversationLargeGroup)
        stream.serialize(_conversationNoise)
        stream.serialize(_noise)
        stream.serialize(_music)
        stream.serialize(_quiet)
        stream.serialize(_autoStereoZoom)
        return stream.getBytes()
    }

    public companion object {
        /**
         * This is the length of one record, which deserializeArrayFrom uses to split a buffer into
         * chunks. It must change whenever fields are added or removed.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 32

        /**
         * Defaults to little-endian, while serialize has no default. Bytes written with any other
         * order need that order passed here.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingGhostAutomatV2 {
            val stream: StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)
            // The reads must follow serialize's write order. For example, swapping the noise and
            // music reads would place the music count into noise.
            val conversationOneOnOne: Long = UInt32.deserializeFrom(stream).get()
            val conversationSmallGroup: Long = UInt32.deserializeFrom(stream).get()
            val conversationLargeGroup: Long = UInt32.deserializeFrom(stream).get()
            val conversationNoise: Long = UInt32.deserializeFrom(stream).get()
            val noise: Long = UInt32.deserializeFrom(stream).get()
            val music: Long = UInt32.deserializeFrom(stream).get()
            val quiet: Long = UInt32.deserializeFrom(stream).get()
            val autoStereoZoom: Long = UInt32.deserializeFrom(stream).get()
            return UsageLoggingGhostAutomatV2(conversationOneOnOne, conversationSmallGroup, conversationLargeGroup, conversationNoise, noise, music, quiet, autoStereoZoom)
        }

        /**
         * With count 3, the chunks start at offsets 0, 32 and 64, so bytes needs at least 96
         * entries. A count of 0 or less returns an empty array.
         */
        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<UsageLoggingGhostAutomatV2> {
            val result: MutableList<UsageLoggingGhostAutomatV2> = mutableListOf()
            val stream: StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each chunk is decoded through its own stream in deserializeFrom, using the same
                // byteOrder.
                val rawObject: Array<Byte> = stream.getBytes(SERIALIZED_BYTE_COUNT)
                result.add(deserializeFrom(rawObject, byteOrder))
            }
            return result.toTypedArray()
        }
    }
}

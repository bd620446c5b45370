/*
 * Holds one receive-statistics record (five counters, a five-entry channel map and three reserved
 * entries) and converts it to and from a fixed-layout byte stream. Constructor values are mirrored
 * into wire-type wrappers when the object is built. serialize() writes those wrappers in
 * declaration order through a StreamSerializableStream. The companion's deserializeFrom reads the
 * same fields back in the same order, and deserializeArrayFrom cuts a buffer into slices of
 * SERIALIZED_BYTE_COUNT bytes and decodes each one. equals and hashCode are written out so the two
 * arrays compare by content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SbpRxStatistics (
    val pktSuccess: Long,
    val pktLost: Long,
    val audioFramesSuccess: Long,
    val audioFramesLost: Long,
    val badAudioTransitions: Long,
    val channelMap: Array<Short>,
    val reserved: Array<Short>
) : StructureType {
    
    // Wire representations of the fields, used by serialize()
    @Transient
    private val _pktSuccess: UInt32 = UInt32(pktSuccess)
    
    @Transient
    private val _pktLost: UInt32 = UInt32(pktLost)
    
    @Transient
    private val _audioFramesSuccess: UInt32 = UInt32(audioFramesSuccess)
    
    @Transient
    private val _audioFramesLost: UInt32 = UInt32(audioFramesLost)
    
    @Transient
    private val _badAudioTransitions: UInt32 = UInt32(badAudioTransitions)
    
    /**
     * Each Short is wrapped on its own, and the wrapper array is built once here, so it holds the
     * array contents as they were at construction.
     */
    @Transient
    private val _channelMap: Array<UInt8> = channelMap.map { UInt8(it) }.toTypedArray()
    
    @Transient
    private val _reserved: Array<UInt8> = reserved.map { UInt8(it) }.toTypedArray()
    
    /**
     * Fields are written in exactly the order deserializeFrom reads them, so reordering either
     * side breaks round-tripping. Callers must pass the byte order the reader will use, since
     * deserializeFrom defaults to little-endian.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serializableStream = StreamSerializableStream(byteOrder = byteOrder)
        
        serializableStream.serialize(_pktSuccess)
        serializableStream.serialize(_pktLost)
        serializableStream.serialize(_audioFramesSuccess)
        serializableStream.serialize(_audioFramesLost)
        serializableStream.serialize(_badAudioTransitions)
        serializableStream.serializeArray(_channelMap, CHANNEL_MAP_COUNT)
        serializableStream.serializeArray(_reserved, RESERVED_COUNT)

        return serializableStream.getBytes()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check turns away null and any other type before the cast below.
        if (javaClass != other?.javaClass) return false

        other as SbpRxStatistics

        if (pktSuccess != other.pktSuccess) return false
        if (pktLost != other.pktLost) return false
        if (audioFramesSuccess != other.audioFramesSuccess) return false
        if (audioFramesLost != other.audioFramesLost) return false
        if (badAudioTransitions != other.badAudioTransitions) return false
        // Arrays go through contentEquals because data-class equality would compare array
        // references, so two records with equal channel maps would otherwise differ.
        if (!channelMap.contentEquals(other.channelMap)) return false
        if (!reserved.contentEquals(other.reserved)) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are combined with the usual 31 multiplier, and the arrays use contentHashCode, so
        // records that are equal by equals() also hash equally.
        var result = pktSuccess.hashCode()
        result = 31 * result + pktLost.hashCode()
        result = 31 * result + audioFramesSuccess.hashCode()
        result = 31 * result + audioFramesLost.hashCode()
        result = 31 * result + badAudioTransitions.hashCode()
        result = 31 * result + channelMap.contentHashCode()
        result = 31 * result + reserved.contentHashCode()
        return result
    }
    
    companion object {

        /**
         * Size of one encoded record. deserializeArrayFrom moves through the buffer in steps of
         * this size, so it has to match what serialize() writes.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 28
        
        const val CHANNEL_MAP_COUNT: Int = 5
        
        const val RESERVED_COUNT: Int = 3

        /**
         * Reads the five counters, then the two arrays, in serialize() order.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): SbpRxStatistics {
            val serializableStream = StreamSerializableStream(bytes, byteOrder)
            
            val pktSuccess = UInt32.deserializeFrom(serializableStream).get()
            val pktLost = UInt32.deserializeFrom(serializableStream).get()
            val audioFramesSuccess = UInt32.deserializeFrom(serializableStream).get()
            val audioFramesLost = UInt32.deserializeFrom(serializableStream).get()
            val badAudioTransitions = UInt32.deserializeFrom(serializableStream).get()
            val channelMap = UInt8.deserializeArrayFrom(serializableStream, CHANNEL_MAP_COUNT).get()
            val reserved = UInt8.deserializeArrayFrom(serializableStream, RESERVED_COUNT).get()

            return SbpRxStatistics(pktSuccess, pktLost, audioFramesSuccess, audioFramesLost, badAudioTransitions, channelMap, reserved)
        }

        /**
         * A count of zero skips the loop and returns an empty array.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<SbpRxStatistics> {
            val deserializedList = mutableListOf<SbpRxStatistics>()
            val serializableStream = StreamSerializableStream(bytes, byteOrder)

            for (i in 0..<count) {
                // Each pass asks the shared stream for the next SERIALIZED_BYTE_COUNT bytes and
                // decodes them on a fresh stream. With count 3 this covers bytes 0–27, 28–55 and
                // 56–83.
                deserializedList.add(deserializeFrom(serializableStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return deserializedList.toTypedArray()
        }
    }
}

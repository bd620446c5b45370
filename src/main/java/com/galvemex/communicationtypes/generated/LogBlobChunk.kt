/*
 * Holds a fixed-size log payload of Short values and converts it to and from bytes through
 * StreamSerializableStream. Serializing wraps each value in UInt8 and writes CHUNK_COUNT elements,
 * and deserializing reads the same count back in the same order. Equality and hashing compare
 * array contents because Kotlin arrays otherwise compare by identity.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.get
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 *  Chunk of a log blob.
 */
@Serializable
public data class LogBlobChunk(

    /** Payload of a chunk */
    
    public val chunk: Array<Short>

) : StructureType {

    override fun serialize(byteOrder: ByteOrder): Array<Byte> = StreamSerializableStream(byteOrder = byteOrder).run {
        serializeArray(_chunk, CHUNK_COUNT)
        bytes
    }

    /**
     * Built once when the object is constructed and marked Transient, so kotlinx serialization
     * skips it; only the custom serialize method uses it.
     */
    @Transient
    private val _chunk: Array<UInt8> = chunk.map { UInt8(it) }.toTypedArray()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LogBlobChunk

        if (!chunk.contentEquals(other.chunk)) return false

        return true
    }

    override fun hashCode(): Int {
        return chunk.contentHashCode()
    }


    public companion object {

        public const val CHUNK_COUNT: Int = 128
        /**
         * Used by deserializeArrayFrom as the byte stride from one chunk to the next.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 128

    
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): LogBlobChunk =
           StreamSerializableStream(bytes, byteOrder).run {
            LogBlobChunk(
                chunk = UInt8.deserializeArrayFrom(this, CHUNK_COUNT).get()
            
            )
        }
    
        /**
         * Reads count chunks back to back from one shared stream, each taking
         * SERIALIZED_BYTE_COUNT bytes, so three chunks consume 384 bytes.
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<LogBlobChunk> {
            val array = mutableListOf<LogBlobChunk>()

            StreamSerializableStream(bytes, byteOrder).run {
                for (i in 0 until count) {
                    array.add(deserializeFrom(getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
                }
            }

            return array.toTypedArray()
        }
    
    }
}

package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializable
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Fixed-size blob of BLOB_COUNT elements. BLOB_COUNT equals SERIALIZED_BYTE_COUNT, so each element
 * takes one byte when serialized.
 */
@Serializable
data class TestBlob248Bytes(val blob: Array<Short>): StructureType {
    companion object {
        const val BLOB_COUNT: Int = 248

        const val SERIALIZED_BYTE_COUNT: Int = 248

        /**
         * Deserialize a single TestBlob248Bytes from a byte array.
         * This does not check the available array bytes and expects it to have at least SERIALIZED_BYTE_COUNT bytes.
         *
         * @param bytes The byte array to read from.
         * @param byteOrder The byte order used to deserialize the data.
         * @return A successfully deserialized TestBlob248Bytes.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): TestBlob248Bytes {
            val deserializableStream = StreamSerializableStream(bytes, byteOrder)

            return TestBlob248Bytes(blob = UInt8.deserializeArrayFrom(deserializableStream, BLOB_COUNT).get())
        }

        /**
         * Deserialize an array of TestBlob248Bytes from a byte array.
         * This does not check the available array bytes and expects it to have at least count * SERIALIZED_BYTE_COUNT bytes.
         *
         * @param bytes The byte array to read from.
         * @param count The number of values to deserialize.
         * @param byteOrder The byte order used to deserialize the data.
         * @return A successfully deserialized array of TestBlob248Bytes.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<TestBlob248Bytes> {
            val result: MutableList<TestBlob248Bytes> = mutableListOf()
            val deserializableStream = StreamSerializableStream(bytes, byteOrder)

            for (i in 0 until count) {
                // Each structure's bytes are sliced out so that deserializeFrom starts at offset
                // 0. Structure i begins at i * 248, so count 3 reads 744 bytes and count 0 returns
                // an empty array.
                val structureBytes = deserializableStream.getBytes(SERIALIZED_BYTE_COUNT)
                val deserializedStructure = deserializeFrom(structureBytes, byteOrder)
                result.add(deserializedStructure)
            }

            return result.toTypedArray()
        }
    }

    /**
     * Built once at construction and left out of kotlinx serialization. Later changes to the
     * elements of blob are not seen by serialize.
     */
    @Transient
    private val _blob: Array<UInt8> = blob.map { UInt8(it) }.toTypedArray()

    @Suppress("UNCHECKED_CAST")
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serializableStream = StreamSerializableStream(byteOrder = byteOrder)

        serializableStream.serializeArray(_blob as Array<StreamSerializable>, BLOB_COUNT)

        return serializableStream.getBytes()
    }

    /**
     * The data class default compares arrays by reference, so this compares their contents element
     * by element instead.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TestBlob248Bytes

        if (!blob.contentEquals(other.blob)) return false

        return true
    }

    /**
     * Hashes the array contents to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return blob.contentHashCode()
    }
}

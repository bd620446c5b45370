package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Encryption key consisting of [KEY_COUNT] values.
 */
@Serializable
public data class EncryptionKey(
    /**
     * The key values.
     */
    public val key: Array<Short>
) : StructureType {
    /**
     * Built once at construction, so later writes into the key array are not reflected in
     * serialization, though equals and hashCode still read key.
     */
    @Transient
    private val _key: Array<UInt8> = key.map { UInt8(it) }.toTypedArray()

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val writeStream = StreamSerializableStream(byteOrder = byteOrder)
        // Always writes exactly 16 elements, matching SERIALIZED_BYTE_COUNT; a key array of
        // another length does not change that count.
        writeStream.serializeArray(_key, 16)
        return writeStream.getBytes()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other === null || this::class != other::class) return false
        other as EncryptionKey
        // Arrays compare by identity by default, so content is compared element by element
        // instead.
        if (!key.contentEquals(other.key)) return false
        return true
    }

    /**
     * Content-based to stay consistent with equals; two keys with equal values hash alike.
     */
    override fun hashCode(): Int = key.contentHashCode()

    override fun toString(): String = "EncryptionKey(key=${key.contentToString()})"

    public companion object {
        /**
         * The number of keys within the [key] array.
         */
        const val KEY_COUNT = 16

        /**
         * The exact number of bytes which result from the serialization of this object in a byte array.
         */
        public const val SERIALIZED_BYTE_COUNT = 16

        /**
         * Returns a deserialized object by using the [bytes] byte array.
         * The [byteOrder] parameter specifies whether the `bytes` array represents the object data in big or little endian byte order.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): EncryptionKey {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return stream.run {
                // Reads KEY_COUNT single-byte values; byteOrder has no effect on one-byte
                // elements.
                EncryptionKey(UInt8.deserializeArrayFrom(this, KEY_COUNT).get())
            }
        }

        /**
         * Returns an array of deserialized objects by using the [bytes] byte array.
         * The [byteOrder] parameter specifies whether the `bytes` array represents the object data in big or little endian byte order.
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<EncryptionKey> {
            val result = mutableListOf<EncryptionKey>()
            val arrayStream = StreamSerializableStream(bytes, byteOrder)
            for (index in 0 until count) {
                // Each element consumes its own fixed 16-byte slice, so count 3 reads bytes 0
                // through 47 in order.
                result.add(deserializeFrom(arrayStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }
    }
}

package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Blob with 100 bytes.
 */
@Serializable
public data class Blob100Bytes(
    val blob: Array<Short>
): StructureType {

    /**
     * Derived from blob at construction and excluded from kotlinx serialization, so only blob is
     * written and read there.
     */
    @Transient
    private val _blob : Array<UInt8> = blob.map { UInt8(it) }.toTypedArray()


    /**
     * Serialize this object into its byte presentation.
     */
    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val s = StreamSerializableStream(byteOrder = byteOrder)

        // Writes exactly 100 one-byte values, matching SERIALIZED_BYTE_COUNT.
        s.serializeArray(_blob, 100)

        return s.bytes
    }

    public companion object {

        /**
         * Number of bytes required for this serialized object.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 100

        /**
         * Number of blob values.
         */
        public const val BLOB_COUNT: Int = 100

        /**
        * Creates a new [Blob100Bytes] from its byte presentation.
        */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder=ByteOrder.LITTLE_ENDIAN): Blob100Bytes {
            val s = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)

            val _blob = UInt8.deserializeArrayFrom(s, 100).get()

            return Blob100Bytes(blob = _blob)
        }

        /**
        * Creates an array of new [Blob100Bytes] from its byte presentation. The number of items is given by [count].
        * The size of [bytes] must be `count * SERIALIZED_BYTE_COUNT`.
        */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder=ByteOrder.LITTLE_ENDIAN): Array<Blob100Bytes> {
            val result = ArrayList<Blob100Bytes>()
            val s = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)

            for (i in 0 until count) {
                    // Each item takes the next 100 bytes from the stream. With count 3, bytes
                    // needs 300 entries, and item 1 is built from bytes 100 to 199.
                    result.add(Blob100Bytes.deserializeFrom(s.getBytes(Blob100Bytes.SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return result.toTypedArray()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }

        other as Blob100Bytes

        // Only blob is compared; _blob is derived from it.
        if (!blob.contentEquals(other.blob)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Matches equals, which also uses only blob.
        return blob.contentHashCode()
    }
}

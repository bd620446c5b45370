/*
 * Holds a network id and a 16-entry key, and converts them to and from a fixed 20-byte binary
 * record. The values are kept as plain Kotlin numbers for kotlinx serialization. At construction
 * they are wrapped into UInt32 and UInt8 copies, which serialize writes to a stream in the
 * requested byte order. The companion reads the fields back in the same order, id first and then
 * key. deserializeArrayFrom splits a buffer into consecutive 20-byte slices and decodes each slice
 * on its own.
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
data class BinauralConfig(
    val networkId: Long,
    val encryptionKey: Array<Short>
): StructureType {

    /**
     * Left out of kotlinx serialization; built once from the constructor values, so serialize
     * needs no conversion.
     */
    @Transient private val _networkId: UInt32 = UInt32(networkId)
    @Transient private val _encryptionKey: Array<UInt8> = encryptionKey.map { UInt8(it) }.toTypedArray()

    /**
     * Writes the id and then the key; deserializeFrom reads them in this same order, so the two
     * must change together.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_networkId)
        // The count fixes the key at 16 entries, which with the 4-byte id gives the
        // SERIALIZED_BYTE_COUNT of 20.
        stream.serializeArray(_encryptionKey, ENCRYPTION_KEY_COUNT)

        return stream.bytes
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BinauralConfig

        if (networkId != other.networkId) return false
        // Arrays are compared by content, because the generated data class equality would compare
        // only the array references.
        if (!encryptionKey.contentEquals(other.encryptionKey)) return false

        return true
    }

    /**
     * Uses the key's content hash to stay consistent with the content-based equals.
     */
    override fun hashCode(): Int {
        var result = networkId.hashCode()
        result = 31 * result + encryptionKey.contentHashCode()
        return result
    }

    companion object {

        const val SERIALIZED_BYTE_COUNT = 20
        const val ENCRYPTION_KEY_COUNT = 16

        /**
         * Byte order defaults to little-endian and must match the order that serialize used.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BinauralConfig {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return BinauralConfig(
// networkId
                UInt32.deserializeFrom(stream).get(),
// encryptionKey
                UInt8.deserializeArrayFrom(stream, ENCRYPTION_KEY_COUNT).get()
            )
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BinauralConfig> {
            val structures = mutableListOf<BinauralConfig>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            for (i in 0 until count) {
                // Each record is cut as its own 20-byte slice, so a count of 3 consumes bytes 0 to
                // 59.
                structures.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return structures.toTypedArray()
        }
    }
}

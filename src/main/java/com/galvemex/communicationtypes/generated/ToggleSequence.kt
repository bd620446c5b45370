package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import com.galvemex.communicationtypes.semantictypes.toForeignKeyArray
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The content for the [DeviceObjectId.TOGGLE_SEQUENCE] data object.
 */
@Serializable
data class ToggleSequence(

        /**
         * Array of foreign keys of scenario contexts that should be toggled.
         */
        val scenarioContextForeignKeys: Array<ForeignKey>) : StructureType {
    /**
     * Private backing structure data for the array of foreign keys of scenario contexts that should be toggled.
     */
    @Transient
    private val _scenarioContextForeignKeys = scenarioContextForeignKeys.map { it.rawValue }.toTypedArray()

    companion object {
        /**
         * Size of the array of foreign keys of scenario contexts that should be toggled.
         */
        const val SCENARIO_CONTEXT_FOREIGN_KEYS_COUNT: Int = 16

        /**
         * Computed value for how much space the structure takes up when serialized.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 16

        /**
         * Create an instance of this type from a byte-array.
         *
         * @param bytes stream of tightly-packed bytes.
         * @param byteOrder the byte-order of multi-byte values. Defaults to [ByteOrder.LITTLE_ENDIAN].
         * @return the deserialized instance.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ToggleSequence {
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            // Each key is a single UInt8, so the byte order leaves its value unchanged, and the 16
            // keys fill all 16 serialized bytes.
            val scenarioContextForeignKeys: Array<ForeignKey> =
            UInt8.deserializeArrayFrom(stream, SCENARIO_CONTEXT_FOREIGN_KEYS_COUNT)
                    .toForeignKeyArray()
            return ToggleSequence(scenarioContextForeignKeys = scenarioContextForeignKeys)
        }

        /**
         * Create a list of instances of this type from a byte-array.
         *
         * @param bytes stream of contiguously stored typed bytes.
         * @param count the number of instances to create.
         * @param byteOrder the byte-order of multi-byte values. Defaults to [ByteOrder.LITTLE_ENDIAN].
         * @return the deserialized instances.
         */
        fun deserializeArrayFrom(
	    bytes: Array<Byte>, 
	    count: Int, 
	    byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ToggleSequence> {
            val list = mutableListOf<ToggleSequence>()
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            // A count of zero returns an empty array without reading from the stream.
            for (i in 0 until count) {
                // Each element takes exactly SERIALIZED_BYTE_COUNT bytes (16 one-byte keys), so
                // element i starts at byte i * 16 and three elements read 48 bytes.
                val serialized = stream.getBytes(SERIALIZED_BYTE_COUNT)
                val element = ToggleSequence.deserializeFrom(bytes = serialized, byteOrder = byteOrder)
                list += element
            }
            return list.toTypedArray()
        }
    }

    /**
     * Serialize the structure type.
     *
     * @param byteOrder the byte-order to use for multi-byte values.
     * @return the serialized bytes.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte>{
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // Writes the raw values captured at construction into the fixed number of key slots,
        // matching what deserializeFrom reads back.
        stream.serializeArray(_scenarioContextForeignKeys, SCENARIO_CONTEXT_FOREIGN_KEYS_COUNT)
        return stream.bytes
    }

    // Compares the array contents instead of the array references.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ToggleSequence

        // The private raw-value array is built from this array, so comparing the public keys
        // covers both.
        if (!scenarioContextForeignKeys.contentEquals(other.scenarioContextForeignKeys)) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the array contents so that instances equal under equals also share a hash code.
        return scenarioContextForeignKeys.contentHashCode()
    }
}

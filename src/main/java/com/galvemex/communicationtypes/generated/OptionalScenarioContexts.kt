/*
 * Holds a group of scenario-context foreign keys and converts it to and from a block of bytes. The
 * constructor maps each key to its rawValue, a UInt8, in a transient field. serialize writes that
 * array with a count of 16, and deserializeFrom reads 16 UInt8 values back and turns them into
 * keys with toForeignKeyArray. equals and hashCode are written out because a data class would
 * compare the array property by reference.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import com.galvemex.communicationtypes.semantictypes.toForeignKeyArray
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class OptionalScenarioContexts(
    public val scenarioContextForeignKeys: Array<ForeignKey>
) : StructureType {
    @Transient
    private val _scenarioContextForeignKeys: Array<UInt8> =
            scenarioContextForeignKeys.map { it.rawValue }.toTypedArray()

    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream: StreamSerializableStream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serializeArray(_scenarioContextForeignKeys, SCENARIO_CONTEXT_FOREIGN_KEYS_COUNT)
        return stream.bytes
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OptionalScenarioContexts

        // contentEquals compares the keys element by element, so two instances built from equal
        // keys count as equal even when they hold separate arrays.
        if (!scenarioContextForeignKeys.contentEquals(other.scenarioContextForeignKeys)) return false

        return true
    }

    public override fun hashCode(): Int {
        // This matches equals, so instances that compare equal also hash alike.
        return scenarioContextForeignKeys.contentHashCode()
    }

    public companion object {
        public const val SCENARIO_CONTEXT_FOREIGN_KEYS_COUNT: Int = 16

        /**
         * With 16 keys stored as UInt8, the block is 16 bytes, so each key takes one byte, and the
         * two constants must change together.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 16

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
                OptionalScenarioContexts {
            val stream: StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)
            val _scenarioContextForeignKeys: Array<UInt8> =
                    UInt8.deserializeArrayFrom(stream, SCENARIO_CONTEXT_FOREIGN_KEYS_COUNT)
            return OptionalScenarioContexts(_scenarioContextForeignKeys.toForeignKeyArray())
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<OptionalScenarioContexts> {
            val list: MutableList<OptionalScenarioContexts> = mutableListOf<OptionalScenarioContexts>()
            val stream: StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each element takes 16 bytes from the shared stream, so a count of 2 asks for 32
                // bytes in all.
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }
    }
}

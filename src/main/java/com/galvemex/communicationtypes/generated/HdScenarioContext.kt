/*
 * Converts a one-byte scenario key between this data class and raw bytes. serialize writes the
 * cached raw key through a StreamSerializableStream in the given byte order. deserializeFrom reads
 * a UInt8 back and wraps it in a ForeignKey. deserializeArrayFrom decodes a run of fixed-size
 * entries by repeatedly handing SERIALIZED_BYTE_COUNT bytes to deserializeFrom.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class HdScenarioContext(
    public val scenarioForeignKey: ForeignKey,
) : StructureType {
    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder).also {
            it.serialize(_scenarioForeignKey)
        }
        return stream.getBytes()
    }

    // Raw wire value of the key; not part of the serialized form.
    @Transient
    private val _scenarioForeignKey = this.scenarioForeignKey.rawValue

    public companion object {
        /**
         * One byte, matching the single UInt8 key written by serialize; deserializeArrayFrom uses
         * it to size each entry.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): HdScenarioContext {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return HdScenarioContext(
                ForeignKey(UInt8.deserializeFrom(stream))
            )
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<HdScenarioContext> {
            val result = mutableListOf<HdScenarioContext>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                // Each iteration passes SERIALIZED_BYTE_COUNT bytes from the shared stream to
                // deserializeFrom, so a count of 3 decodes three one-byte entries, and a count of
                // zero returns an empty array.
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }
    }
}

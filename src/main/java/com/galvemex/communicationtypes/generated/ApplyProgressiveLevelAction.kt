/*
 * Converts a single-flag action to and from a fixed one-byte binary form. The flag is wrapped in
 * Bool8 at construction and written through a StreamSerializableStream. Decoding reads it back
 * through Bool8, and the array decoder cuts the input into SERIALIZED_BYTE_COUNT-sized pieces.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable()
public data class ApplyProgressiveLevelAction(public val silent: Boolean) : StructureType {
    public companion object {
        /**
         * Width of one encoded record; deserializeArrayFrom steps by it, so it must match what
         * serialize writes.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 1
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ApplyProgressiveLevelAction {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val silent = Bool8.deserializeFrom(stream).get()
            return ApplyProgressiveLevelAction(silent)
        }
        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<ApplyProgressiveLevelAction> {
            val items = mutableListOf<ApplyProgressiveLevelAction>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each item is decoded from a SERIALIZED_BYTE_COUNT-byte slice taken from the one
                // stream over the whole input, so count 3 consumes three slices.
                items.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return items.toTypedArray()
        }
    }
    // Binary form of [silent], kept out of the serial descriptor
    @Transient
    private val _silent = Bool8(silent)
    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_silent)
        return stream.getBytes()
    }
}

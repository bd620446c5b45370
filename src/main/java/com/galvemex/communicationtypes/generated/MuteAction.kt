/*
 * Converts a single mute flag to and from its byte form. Construction wraps the flag in a Bool8,
 * serialize writes it through a stream in the chosen byte order, and the companion rebuilds
 * instances from raw bytes, one at a time or as a run.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class MuteAction(
    public val mute: Boolean,
) : StructureType {
    @Transient
    private val _mute: Bool8 = Bool8(mute)

    /**
     * Writes only the Bool8 wrapper, so the output length should match SERIALIZED_BYTE_COUNT.
     */
    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_mute)
        return stream.getBytes()
    }

    /**
     * Compares only mute, so the derived _mute wrapper never affects equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as MuteAction
        return mute == other.mute
    }

    override fun hashCode(): Int = mute.hashCode()

    init {
    }

    public companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 1
        /**
         * Little-endian unless told otherwise; the flag is read back through Bool8 and passed to
         * the constructor.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder =
                ByteOrder.LITTLE_ENDIAN): MuteAction {
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            val mute = Bool8.deserializeFrom(stream).get()
            return MuteAction(mute)
        }

        /**
         * Takes SERIALIZED_BYTE_COUNT bytes per element from one shared stream and decodes each
         * slice on its own; with a count of 3, it makes three one-byte reads.
         */
        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<MuteAction> {
            val result = mutableListOf<MuteAction>()
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            for (i in 0 until count) {
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }

    }
}

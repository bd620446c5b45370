package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

///
/// @brief A toggle action, serialized as a silent flag followed by a signed increment.
/// @details The `silent` attribute indicates whether the triggered control avoids acoustic feedback. The `increment` attribute defines the direction in which the toggle moves.
///
@Serializable
public data class ToggleActionV2(
        ///
        /// Whether the triggered action avoids acoustic feedback.
        ///
        public val silent: Boolean,
        ///
        /// Defines the direction to which the toggle should move.
        ///
        public val increment: Byte
        ) : StructureType
{

    // region Serialization

    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // Field order is the wire format: the silent flag in byte 0, then increment in byte 1;
        // deserializeFrom reads in this same order.
        stream.serialize(_silent)
        stream.serialize(_increment)
        return stream.bytes
    }

    // Wrappers are excluded from kotlinx serialization and rebuilt from the constructor values, so
    // they always mirror silent and increment.
    @Transient
    private val _silent = Bool8(silent)
    @Transient
    private val _increment = SInt8(increment)

        // endregion
    public companion object
    {
        /**
         * The number of bytes  needed for the serialized representation of a single [ToggleActionV2] instance.
         */
        public const val SERIALIZED_BYTE_COUNT: kotlin.Int = 2

        // Reads only the first two bytes; with one-byte fields the byte order has no effect on the
        // values.
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ToggleActionV2 {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val silent = Bool8.deserializeFrom(stream).get()
            val increment = SInt8.deserializeFrom(stream).get()
            return ToggleActionV2(silent, increment)
        }

        public fun deserializeArrayFrom(bytes: Array<Byte>, count: kotlin.Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ToggleActionV2>
        {
            val list = mutableListOf<ToggleActionV2>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each element takes exactly SERIALIZED_BYTE_COUNT bytes in order, so element i
                // starts at offset 2*i; count must not exceed the available byte pairs.
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }

    }

    override fun equals(other: Any?): kotlin.Boolean
    {
        if (this === other) return true
        if (other == null || this::class != other!!::class) return false

        other as ToggleActionV2

        return silent == other.silent &&
                increment == other.increment
    }

    override fun hashCode(): kotlin.Int
    {
        // Combines both fields so instances equal under equals get the same hash, matching the
        // comparison above.
        return silent.hashCode() * 31 +
                increment.hashCode()
    }

    override fun toString(): String
    {
        return "ToggleActionV2(silent=$silent, increment=$increment)"
    }
}

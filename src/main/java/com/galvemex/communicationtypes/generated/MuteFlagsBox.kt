package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializable
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Information regarding active/inactive state of acoustic mute and electric mute
 * @property muteFlags [MuteFlags] bit set
 */
@Serializable
public data class MuteFlagsBox(
    public val muteFlags: MuteFlags
) : StructureType {

    /**
     * Not serialized by kotlinx; it is rebuilt from muteFlags whenever an instance is constructed.
     */
    @Transient
    private val _muteFlags: Enum8 = Enum8(muteFlags.value)

    /** Serializes this item to an array of bytes */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        // The stream holds only the Enum8 view of the flags, the byte form that deserializeFrom
        // reads back.
        StreamSerializableStream(byteOrder = byteOrder).apply {
            serialize(_muteFlags as StreamSerializable)
        }.let {
            return it.getBytes()
        }
    }

    /**
     * Compares only muteFlags, since _muteFlags is derived from it. hashCode follows the same
     * rule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MuteFlagsBox

        if (muteFlags != other.muteFlags) return false

        return true
    }

    override fun hashCode(): Int = muteFlags.hashCode()

    public companion object {
        /** Length of the serialized item in bytes */
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        /** Deserializes one item from the byte array, starting from the beginning */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): MuteFlagsBox =
            StreamSerializableStream(bytes, byteOrder).run {
                return MuteFlagsBox(
                    muteFlags = MuteFlags.createFromValue(Enum8.deserializeFrom(this).get())
                )
            }

        /** Deserializes an array of items from the byte array, starting from the beginning */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<MuteFlagsBox> {
            val items = mutableListOf<MuteFlagsBox>()
            StreamSerializableStream(bytes, byteOrder).apply {
                // Items are read one after another, SERIALIZED_BYTE_COUNT bytes each. A count of 3
                // reads bytes 0 to 2, and a count of 0 gives an empty array.
                for (i in 0 until count) {
                    deserializeFrom(getBytes(SERIALIZED_BYTE_COUNT), byteOrder).apply { items.add(this) }
                }
            }

            return items.toTypedArray()
        }
    }
}

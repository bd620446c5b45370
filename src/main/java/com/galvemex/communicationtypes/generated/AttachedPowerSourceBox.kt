/*
 * Wraps an AttachedPowerSource as a one-byte protocol structure. Its short value is held in an
 * Enum8 and written through a StreamSerializableStream in the given byte order, and reading
 * decodes an Enum8 and maps it back to the matching enum constant. Equality and hashing compare
 * only the enum field, leaving out the derived Enum8.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

// The content of this file has been automatically generated based on the device protocol definition.
// Do not alter this file manually.

@Serializable
public data class AttachedPowerSourceBox(
    public val attachedPowerSource: AttachedPowerSource
) : StructureType {
    /**
     * Marked transient so kotlinx serialization leaves it out; it is rebuilt from
     * attachedPowerSource on every construction.
     */
    @Transient
    private val attachedPowerSourceEnum: Enum8 = Enum8(attachedPowerSource.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serializableInternal = StreamSerializableStream(byteOrder = byteOrder)

        serializableInternal.serialize(attachedPowerSourceEnum)

        return serializableInternal.bytes
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as AttachedPowerSourceBox

        return attachedPowerSource == other.attachedPowerSource
    }

    override fun hashCode(): Int {
        return attachedPowerSource.hashCode()
    }

    public companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): AttachedPowerSourceBox {
            val serializableInternal = StreamSerializableStream(bytes, byteOrder)
            // createFromValue uses first, so a stored value matching no constant, such as 3,
            // throws NoSuchElementException.
            val attachedPowerSource = AttachedPowerSource.createFromValue(Enum8.deserializeFrom(serializableInternal).get())

            return AttachedPowerSourceBox(attachedPowerSource)
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<AttachedPowerSourceBox> {
            val resultArray = mutableListOf<AttachedPowerSourceBox>()
            val serializableInternal = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                // Each pass takes the next SERIALIZED_BYTE_COUNT bytes, so a count of 3 decodes
                // bytes 0, 1 and 2 in order.
                resultArray.add(deserializeFrom(serializableInternal.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return resultArray.toTypedArray()
        }
    }
}

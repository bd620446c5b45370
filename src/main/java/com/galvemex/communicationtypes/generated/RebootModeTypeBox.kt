/*
 * Wraps a reboot mode so it can be written to and read from the controller's byte format.
 * Serializing copies the mode's numeric value into an 8-bit enum field and writes it through a
 * byte-order-aware stream. The companion reads it back the other way, either as one box or as a
 * fixed number of boxes read one after another.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class RebootModeTypeBox(
    val rebootModeType: RebootModeType
): StructureType {

    // Wire representation of the mode, not part of the serialized form
    @Transient
    private val _rebootModeType: Enum8 = Enum8(this.rebootModeType.value)
    /**
     * Builds a new stream for each call, so the returned bytes hold only this box's 8-bit mode
     * field.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_rebootModeType)
        return stream.bytes
    }

    /**
     * Compares only the mode, because the transient wire field is always derived from it; hashCode
     * below follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as RebootModeTypeBox
        return rebootModeType == other.rebootModeType
    }

    override fun hashCode(): Int = rebootModeType.hashCode()

    companion object {
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): RebootModeTypeBox {
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Throws if the byte does not match any mode's value, via
            // RebootModeType.createFromValue.
            val rebootModeType = RebootModeType.createFromValue(Enum8.deserializeFrom(stream).get())
            return RebootModeTypeBox(rebootModeType)
        }

        // With count 0 this returns an empty array; otherwise it builds one box per element, in
        // the order the elements appear in the bytes.
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<RebootModeTypeBox> {
            val box = mutableListOf<RebootModeTypeBox>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each element is decoded from its own SERIALIZED_BYTE_COUNT-byte slice taken from
                // the shared stream, so a count of 3 expects 3 bytes.
                val value = deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
                box.add(value)
            }
            return box.toTypedArray()
        }

        const val SERIALIZED_BYTE_COUNT: Int = 1
    }
}

/*
 * Encodes a tap-gesture configuration as a fixed two-byte record: a Bool8 flag followed by an
 * Enum8 action code. serialize writes the fields in that order, and deserializeFrom reads them
 * back in the same order. deserializeArrayFrom decodes a packed run of these records, one
 * fixed-size chunk at a time.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * <p>Configuration of tap gestures.</p>
 *
 * @param acceptStreamAndEndCallEnabled Whether double tap accept stream and end call is enabled.
 * @param defaultAction The default action to perform upon tap gesture.
 */
@Serializable
data class DoubleTapConfiguration(
    val acceptStreamAndEndCallEnabled: Boolean,
    val defaultAction: TapGestureAction
) : StructureType {
    /**
     * The byte-level wrappers are built once from the constructor values and marked Transient, so
     * kotlinx serialization skips them and encodes only the two public properties.
     */
    @Transient
    private val _acceptStreamAndEndCallEnabled = Bool8(acceptStreamAndEndCallEnabled)

    @Transient
    private val _defaultAction = Enum8(defaultAction.value)

    /**
     * The write order must match the read order in deserializeFrom, or the flag and the action
     * code would be swapped on decoding.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_acceptStreamAndEndCallEnabled)
        stream.serialize(_defaultAction)
        return stream.getBytes()
    }

    /**
     * Only the two constructor values are compared, since the transient wrappers are derived from
     * them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DoubleTapConfiguration

        if (acceptStreamAndEndCallEnabled != other.acceptStreamAndEndCallEnabled) return false
        if (defaultAction != other.defaultAction) return false

        return true
    }

    override fun hashCode(): Int {
        var result = acceptStreamAndEndCallEnabled.hashCode()
        result = 31 * result + defaultAction.hashCode()
        return result
    }

    companion object {
        /**
         * One byte for the Bool8 flag plus one for the Enum8 action code.
         */
        const val SERIALIZED_BYTE_COUNT = 2

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DoubleTapConfiguration {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val acceptStreamAndEndCallEnabled = Bool8.deserializeFrom(stream).get()
            val defaultAction = TapGestureAction.createFromValue(Enum8.deserializeFrom(stream).get())
            return DoubleTapConfiguration(acceptStreamAndEndCallEnabled, defaultAction)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DoubleTapConfiguration> {
            val result = arrayListOf<DoubleTapConfiguration>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each pass hands the next two-byte chunk to deserializeFrom. For example, count 3
            // decodes bytes 0–1, 2–3 and 4–5.
            for (i in 0 until count) {
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }
    }
}

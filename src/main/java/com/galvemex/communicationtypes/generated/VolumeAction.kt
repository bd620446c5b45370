/*
 * Represents a volume command and converts it to and from a six-byte binary layout. The
 * constructor values are copied into private wrapper fields, and serialize writes those wrappers
 * in order using the caller's byte order. The companion reads the same fields back in the same
 * order, and can also split a buffer into consecutive records. Equality and hashing use only the
 * five constructor properties.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class VolumeAction(
    val randId: Int,
    val silent: Boolean,
    val destination: Destination,
    val step: Byte,
    val isAbsolute: Boolean
) : StructureType {
    /**
     * The wrappers are built once, when the object is constructed. Marking them transient means
     * kotlinx serialization encodes only the constructor properties.
     */
    @Transient
    private val _randId = UInt16(randId)
    @Transient
    private val _silent = Bool8(silent)
    @Transient
    private val _destination = Enum8(destination.value)
    @Transient
    private val _step = SInt8(step)
    @Transient
    private val _isAbsolute = Bool8(isAbsolute)

    /**
     * This write order is the wire layout. deserializeFrom must read the fields in exactly this
     * order, or every later field shifts.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_randId)
        stream.serialize(_silent)
        stream.serialize(_destination)
        stream.serialize(_step)
        stream.serialize(_isAbsolute)
        return stream.getBytes()
    }

    // Equality requires the exact same class, not just an instance of it
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VolumeAction

        if (randId != other.randId) return false
        if (silent != other.silent) return false
        if (destination != other.destination) return false
        if (step != other.step) return false
        return isAbsolute == other.isAbsolute
    }

    override fun hashCode(): Int {
        // Hashes the same five fields that equals compares, so equal actions always produce equal
        // hashes.
        var result = randId.hashCode()
        result = 31 * result + silent.hashCode()
        result = 31 * result + destination.hashCode()
        result = 31 * result + step.hashCode()
        result = 31 * result + isAbsolute.hashCode()
        return result
    }

    override fun toString(): String =
        "VolumeAction(randId=${randId}, silent=${silent}, destination=${destination}, step=${step}, isAbsolute=${isAbsolute})"

    companion object {
        /**
         * Matches serialize: two bytes for randId, plus one byte each for silent, destination,
         * step and isAbsolute.
         */
        const val SERIALIZED_BYTE_COUNT = 6
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): VolumeAction {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Arguments are evaluated left to right, so each decode call takes the next field from
            // the shared stream in the order serialize wrote them.
            return VolumeAction(
                UInt16.deserializeFrom(stream).get(),
                Bool8.deserializeFrom(stream).get(),
                Destination.createFromValue(Enum8.deserializeFrom(stream).get()),
                SInt8.deserializeFrom(stream).get(),
                Bool8.deserializeFrom(stream).get()
            )
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<VolumeAction> {
            val array = mutableListOf<VolumeAction>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                // Each pass decodes the next six bytes on their own. For count 2, bytes 0–5 become
                // the first action and bytes 6–11 the second; count 0 returns an empty array.
                array.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return array.toTypedArray()
        }
    }
}

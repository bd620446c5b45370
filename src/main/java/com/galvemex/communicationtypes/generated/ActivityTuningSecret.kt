/*
 * Holds a key array and converts it to and from a binary form through StreamSerializableStream in
 * a caller-chosen byte order. serialize writes the unsigned-byte view built at construction, while
 * deserializeFrom reads the same entry count back. Equality, hashing and printing work on array
 * contents, not on array identity.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public class ActivityTuningSecret(public val fittingStateKey: Array<Short>) : StructureType {

    /** Unsigned byte view of the key, used when writing the binary form. */
    @Transient
    private val _fittingStateKey: Array<UInt8> = fittingStateKey.map { UInt8(it) }.toTypedArray()
    
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // Writes FITTING_STATE_KEY_COUNT entries; deserializeFrom reads back the same count, so
        // the two must stay in step.
        stream.serializeArray(_fittingStateKey, FITTING_STATE_KEY_COUNT)
        return stream.getBytes()
    }
    
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        
        other as ActivityTuningSecret
        
        // contentEquals compares element by element, because Array equality alone would only match
        // the same array instance.
        if (!fittingStateKey.contentEquals(other.fittingStateKey)) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        return fittingStateKey.contentHashCode()
    }
    
    override fun toString(): String {
        return "ActivityTuningSecret(fittingStateKey=${fittingStateKey.contentToString()})"
    }
    public companion object {
        /** The constant number of bytes used in the serialization of ActivityTuningSecret. */
        public const val SERIALIZED_BYTE_COUNT: Int = 16

        /**
         * Sixteen UInt8 entries at one byte each give the sixteen bytes of SERIALIZED_BYTE_COUNT.
         */
        public const val FITTING_STATE_KEY_COUNT: Int = 16

        /**
         * Byte order defaults to little-endian and must match the order used by serialize.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ActivityTuningSecret {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return ActivityTuningSecret(
                UInt8.deserializeArrayFrom(stream, FITTING_STATE_KEY_COUNT).get()
            )
        }

        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ActivityTuningSecret> {
            val list = ArrayList<ActivityTuningSecret>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each pass takes the next SERIALIZED_BYTE_COUNT bytes, so a count of 3 consumes
                // 48 bytes.
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }
    }
}

/*
 * Holds an enable flag and a situation foreign key, and turns them into and out of a fixed
 * two-byte wire form. The companion reads one value, or a run of values, from raw bytes through
 * StreamSerializableStream, taking the flag before the key. serialize writes the same two fields
 * in that same order, so reading and writing stay aligned.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializable
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SetBeamformerStrengthOverrideEnableAction constructor(
    val enable:Boolean, val situationForeignKey:ForeignKey
):StructureType {
    companion object {
        /**
         * Gives the bytes per record, and deserializeArrayFrom cuts its input into slices of this
         * size, so it must match what serialize writes.
         */
        const val SERIALIZED_BYTE_COUNT = 2
        fun deserializeFrom (bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) : SetBeamformerStrengthOverrideEnableAction {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return SetBeamformerStrengthOverrideEnableAction(
                enable = Bool8.deserializeFrom(stream).get(),
                situationForeignKey = ForeignKey(UInt8.deserializeFrom(stream))
            )
        }
        fun deserializeArrayFrom (bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) : Array<SetBeamformerStrengthOverrideEnableAction> {
            val array = mutableListOf<SetBeamformerStrengthOverrideEnableAction>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each record is decoded from its own two-byte slice, so a count of 3 reads the
                // first 6 bytes and leaves any further bytes unread.
                array.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return array.toTypedArray()
        }
    }
    // Wire representations, kept out of kotlinx serialization
    @Transient
    private val _enable = Bool8(enable)
    @Transient
    private val _situationForeignKey = situationForeignKey.rawValue
    
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_enable as StreamSerializable)
        stream.serialize(_situationForeignKey as StreamSerializable)
        return stream.getBytes()
    }
}

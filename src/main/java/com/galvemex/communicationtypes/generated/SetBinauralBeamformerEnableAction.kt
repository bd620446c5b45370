/*
 * Holds the enable flag and situation key for a binaural beamformer action and converts it to and
 * from bytes. Construction caches the wire-form fields, and serialize writes them through a
 * StreamSerializableStream in a fixed order. deserializeFrom reads them back in that same order,
 * and deserializeArrayFrom repeats this over consecutive fixed-size slices.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Parameters for set beamformer enable action on binaural devices.
 */
@Serializable
data class SetBinauralBeamformerEnableAction (
    /**
     * Flag if beamformer shall be enabled or disabled.
     */
    val enable: Boolean,

    /**
     * Situation foreign key for the action.
     */
    val situationForeignKey: ForeignKey
) : StructureType {
    /**
     * Transient so kotlinx serialization skips these wire-form copies, which are computed once
     * from the constructor values.
     */
    @Transient
    private val _enable: Bool8 = Bool8(enable)
    @Transient
    private val _situationForeignKey: UInt8 = situationForeignKey.rawValue

    /**
     * Writes enable before the foreign key; deserializeFrom reads them in this order, so changing
     * it would break round-tripping.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_enable)
        stream.serialize(_situationForeignKey)
        return stream.bytes
    }

    companion object {
        /**
         * Must equal the bytes serialize writes for both fields, since deserializeArrayFrom slices
         * the input by it.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 2

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): SetBinauralBeamformerEnableAction {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val _enable = Bool8.deserializeFrom(stream).get()
            val _situationForeignKey = ForeignKey(UInt8.deserializeFrom(stream))
            return SetBinauralBeamformerEnableAction(_enable, _situationForeignKey)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<SetBinauralBeamformerEnableAction> {
            val elements = mutableListOf<SetBinauralBeamformerEnableAction>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each pass takes the next SERIALIZED_BYTE_COUNT bytes, so a count of 3 consumes 6
                // bytes, and a count of 0 returns an empty array.
                elements.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return elements.toTypedArray()
        }
    }
}

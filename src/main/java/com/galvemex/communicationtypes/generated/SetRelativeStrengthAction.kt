/*
 * Encodes and decodes a SetRelativeStrengthAction, which pairs a strength delta with a situation
 * foreign key, as a fixed two-byte record. serialize writes the delta's raw value and then the
 * key's raw value into a StreamSerializableStream. deserializeFrom reads them back in the same
 * order as SInt8 then UInt8 and wraps them again in their semantic types. deserializeArrayFrom
 * splits a buffer into consecutive records of SERIALIZED_BYTE_COUNT bytes.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import com.galvemex.communicationtypes.semantictypes.StrengthDelta
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SetRelativeStrengthAction(
    val strengthDelta: StrengthDelta, 
    val situationForeignKey: ForeignKey
) : StructureType {

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // The order of these calls is the wire order and must match the reads in deserializeFrom.
        stream.serialize(this._strengthDelta)
        stream.serialize(this._situationForeignKey)
        return stream.bytes
    }

    @Transient
    private val _strengthDelta = this.strengthDelta.rawValue

    @Transient
    private val _situationForeignKey = this.situationForeignKey.rawValue

    companion object {

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): SetRelativeStrengthAction {
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            // Reads in the order serialize writes: delta first, then key.
            val _strengthDelta = SInt8.deserializeFrom(stream)
            val strengthDelta = StrengthDelta(_strengthDelta)
            val _situationForeignKey = UInt8.deserializeFrom(stream)
            val situationForeignKey = ForeignKey(_situationForeignKey)
            return SetRelativeStrengthAction(
                strengthDelta = strengthDelta,
                situationForeignKey = situationForeignKey
            )
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<SetRelativeStrengthAction> {
            val components = ArrayList<SetRelativeStrengthAction>()
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            for (i in 0 until count) {
                // Each pass decodes its own slice of SERIALIZED_BYTE_COUNT bytes, so a count of 3
                // takes three 2-byte slices, six bytes in all.
                components += deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
            }
            return components.toTypedArray()
        }

        const val SERIALIZED_BYTE_COUNT = 2
    }
}

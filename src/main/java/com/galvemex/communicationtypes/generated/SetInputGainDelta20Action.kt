/*
 * Converts a record of gain deltas plus a foreign key to and from a fixed-length byte layout: 60
 * UInt16 deltas followed by one UInt8 key. The reader and the writer handle the fields in that
 * same order, so the two must stay in step. Reading defaults to little-endian, but writing needs
 * the byte order passed in.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import com.galvemex.communicationtypes.semantictypes.InputGainDeltaArray20
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SetInputGainDelta20Action(
    val inputGainDelta20: InputGainDeltaArray20,
    val situationForeignKey: ForeignKey,
) : StructureType {
    companion object {
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): SetInputGainDelta20Action {
            val reader = StreamSerializableStream(
                bytes,
                byteOrder)

            // Reads the array before the key because the reader moves forward through the bytes,
            // so swapping these two reads would misalign both fields.
            val inputGainDelta20 = InputGainDeltaArray20(UInt16.deserializeArrayFrom(reader, INPUT_GAIN_DELTA20_COUNT))
            val situationForeignKey = ForeignKey(UInt8.deserializeFrom(reader))

            return SetInputGainDelta20Action(
                inputGainDelta20,
                situationForeignKey)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<SetInputGainDelta20Action> {
            val list = mutableListOf<SetInputGainDelta20Action>()
            val reader = StreamSerializableStream(
                bytes,
                byteOrder)

            for (i in 0 until count) {
                // Cuts exactly SERIALIZED_BYTE_COUNT bytes per record and decodes each record on
                // its own, so records must be packed back to back; a count of 0 returns an empty
                // array.
                list.add(deserializeFrom(reader.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return list.toTypedArray()
        }

        const val INPUT_GAIN_DELTA20_COUNT : Int = 60

        /**
         * 121 equals 60 two-byte deltas plus one key byte.
         */
        const val SERIALIZED_BYTE_COUNT : Int = 121
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val writer = StreamSerializableStream(byteOrder = byteOrder)

        writer.serializeArray(_inputGainDelta20, INPUT_GAIN_DELTA20_COUNT)
        writer.serialize(_situationForeignKey)

        return writer.bytes
    }

    @Transient
    private val _inputGainDelta20 = inputGainDelta20.rawValue
    @Transient
    private val _situationForeignKey = situationForeignKey.rawValue
}

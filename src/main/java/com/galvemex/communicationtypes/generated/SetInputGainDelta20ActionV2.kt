/*
 * Converts a gain-delta action between its typed fields and a fixed binary layout. serialize
 * writes the four gain and input arrays and then the foreign key. deserializeFrom reads them back
 * in that same order. deserializeArrayFrom splits a buffer into 121-byte records and decodes each
 * one. Because neither side stores field tags, the write and read orders must stay identical.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt24
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import com.galvemex.communicationtypes.semantictypes.InterleavedQ8_3Array20
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * brief type SetInputGainDelta20ActionV2
 */
@Serializable
data class SetInputGainDelta20ActionV2(
    val softGain: InterleavedQ8_3Array20,
    val softInput: InterleavedQ8_3Array20,
    val loudGain: InterleavedQ8_3Array20,
    val loudInput: InterleavedQ8_3Array20,
    val situationForeignKey: ForeignKey,
): StructureType {
    @Transient
    private val _softGain = softGain.rawValue
    @Transient
    private val _softInput = softInput.rawValue
    @Transient
    private val _loudGain = loudGain.rawValue
    @Transient
    private val _loudInput = loudInput.rawValue
    @Transient
    private val _situationForeignKey = situationForeignKey.rawValue

    /**
     * Fields are written in declaration order, with 10 elements per array. The byte order is
     * chosen by the caller and has no default.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serializer = StreamSerializableStream(byteOrder = byteOrder)
        serializer.serializeArray(_softGain, 10)
        serializer.serializeArray(_softInput, 10)
        serializer.serializeArray(_loudGain, 10)
        serializer.serializeArray(_loudInput, 10)
        serializer.serialize(_situationForeignKey)
        return serializer.bytes
    }

    companion object {
        const val SOFT_GAIN_COUNT = 10
        const val SOFT_INPUT_COUNT = 10
        const val LOUD_GAIN_COUNT = 10
        const val LOUD_INPUT_COUNT = 10
        /**
         * 121 equals 4 arrays × 10 elements × 3 bytes for each UInt24, plus 1 byte for the UInt8
         * key. Changing any count or field means updating this value as well.
         */
        const val SERIALIZED_BYTE_COUNT = 121

        /**
         * The read order must mirror serialize. 10u.toUShort().toInt() evaluates to 10, matching
         * the counts above. The byte order defaults to little-endian.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): SetInputGainDelta20ActionV2 {
            val serializer = StreamSerializableStream(bytes, byteOrder)
            val softGain = InterleavedQ8_3Array20(UInt24.deserializeArrayFrom(serializer, 10u.toUShort().toInt()))
            val softInput = InterleavedQ8_3Array20(UInt24.deserializeArrayFrom(serializer, 10u.toUShort().toInt()))
            val loudGain = InterleavedQ8_3Array20(UInt24.deserializeArrayFrom(serializer, 10u.toUShort().toInt()))
            val loudInput = InterleavedQ8_3Array20(UInt24.deserializeArrayFrom(serializer, 10u.toUShort().toInt()))
            val situationForeignKey = ForeignKey(UInt8.deserializeFrom(serializer))
            return SetInputGainDelta20ActionV2(
                softGain = softGain,
                softInput = softInput,
                loudGain = loudGain,
                loudInput = loudInput,
                situationForeignKey = situationForeignKey,
            )
        }

        /**
         * Each record is sliced separately, so a misread field cannot shift the record boundaries
         * that follow.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<SetInputGainDelta20ActionV2> {
            val data = mutableListOf<SetInputGainDelta20ActionV2>()
            val serializer = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Every iteration takes exactly 121 bytes. For count = 3, records start at offsets
                // 0, 121 and 242.
                data += deserializeFrom(serializer.getBytes(121u.toUByte().toInt()), byteOrder = byteOrder)
            }
            return data.toTypedArray()
        }
    }
}

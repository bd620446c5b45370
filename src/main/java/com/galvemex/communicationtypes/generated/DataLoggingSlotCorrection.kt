/*
 * Holds one data-logging slot correction (two foreign keys and a correction value) and converts it
 * to and from a packed byte record. The raw wire values are taken from the semantic wrappers once,
 * at construction. serialize writes them, and the companion rebuilds the wrappers from bytes,
 * either one record or a run of fixed-size records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.DataLoggingCorrection
import com.galvemex.communicationtypes.semantictypes.ForeignKey

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DataLoggingSlotCorrection(
    val situationForeignKey: ForeignKey,
    val scenarioContextForeignKey: ForeignKey,
    val correctionSinceLastLoggingReset: DataLoggingCorrection
) : StructureType {
    // Raw wire values, kept out of kotlinx serialization
    @Transient
    private val _situationForeignKey = situationForeignKey.rawValue
    @Transient
    private val _scenarioContextForeignKey = scenarioContextForeignKey.rawValue
    @Transient
    private val _correctionSinceLastLoggingReset = correctionSinceLastLoggingReset.rawValue

    /**
     * Writes the three raw values in declaration order into a fresh stream; deserializeFrom reads
     * them back in the same order, so reordering either side misaligns every field.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        return StreamSerializableStream(byteOrder = byteOrder).apply {
            serialize(_situationForeignKey)
            serialize(_scenarioContextForeignKey)
            serialize(_correctionSinceLastLoggingReset)
        }.bytes
    }

    companion object {
        /**
         * Stride used by deserializeArrayFrom; it must equal the bytes the three fields take on
         * the wire.
         */
        const val SERIALIZED_BYTE_COUNT = 4
        /**
         * Reads one record from the start of bytes; little-endian is assumed unless the caller
         * passes the order that serialize used.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DataLoggingSlotCorrection {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return DataLoggingSlotCorrection(
                situationForeignKey = ForeignKey(
                    UInt8.deserializeFrom(stream)
                ),
                scenarioContextForeignKey = ForeignKey(
                    UInt8.deserializeFrom(stream)
                ),
                correctionSinceLastLoggingReset = DataLoggingCorrection(
                    SInt16.deserializeFrom(stream)
                )
            )
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DataLoggingSlotCorrection> {
            val result = mutableListOf<DataLoggingSlotCorrection>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // With count 3 this requests three slices of SERIALIZED_BYTE_COUNT bytes, 12 in
                // all, and decodes each in its own fresh stream; count 0 yields an empty array.
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }
    }
}

/*
 * Holds one data-logging slot adjustment made of two foreign keys and an adjustment value, and
 * converts it to and from raw bytes. The constructor unwraps each semantic value into its raw
 * integer, and serialize writes those raw fields into a stream in declaration order. The companion
 * reads them back in that same order and splits a buffer into fixed 5-byte records for arrays.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt24
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.DataLoggingAdjustment
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class DataLoggingSlotAdjustment(
    public val situationForeignKey: ForeignKey,
    public val scenarioContextForeignKey: ForeignKey,
    public val adjustmentsSinceLastLoggingReset: DataLoggingAdjustment,
) : StructureType {
    /**
     * These raw copies are marked transient, so kotlinx serialization emits only the three
     * semantic properties, while serialize below writes these raw values instead.
     */
    @Transient
    private val _situationForeignKey: UInt8 = situationForeignKey.rawValue

    @Transient
    private val _scenarioContextForeignKey: UInt8 = scenarioContextForeignKey.rawValue

    @Transient
    private val _adjustmentsSinceLastLoggingReset: UInt24 = adjustmentsSinceLastLoggingReset.rawValue

    /**
     * The write order here defines the byte layout, so it must stay aligned with the read order in
     * deserializeFrom or the fields shift into one another.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_situationForeignKey)
        stream.serialize(_scenarioContextForeignKey)
        stream.serialize(_adjustmentsSinceLastLoggingReset)
        return stream.bytes
    }

    public companion object {
        /**
         * Reads the fields in the same order serialize writes them. The byte order defaults to
         * little-endian, so bytes written in another order need byteOrder passed explicitly.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DataLoggingSlotAdjustment {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val situationForeignKey: ForeignKey = ForeignKey(UInt8.deserializeFrom(stream))
            val scenarioContextForeignKey: ForeignKey = ForeignKey(UInt8.deserializeFrom(stream))
            val adjustmentsSinceLastLoggingReset: DataLoggingAdjustment = DataLoggingAdjustment(UInt24.deserializeFrom(stream))
            return DataLoggingSlotAdjustment(situationForeignKey, scenarioContextForeignKey, adjustmentsSinceLastLoggingReset)
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<DataLoggingSlotAdjustment> {
            val items = mutableListOf<DataLoggingSlotAdjustment>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each pass decodes the next 5-byte slice; for example, a count of 3 reads bytes 0–4,
            // 5–9 and 10–14, and a count of 0 returns an empty array.
            for (i in 0 until count) {
                val item = deserializeFrom(stream.getBytes(5), byteOrder)
                items.add(item)
            }
            return items.toTypedArray()
        }

        /**
         * The constant length of the serialized representation of this object in bytes
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 5
    }
}

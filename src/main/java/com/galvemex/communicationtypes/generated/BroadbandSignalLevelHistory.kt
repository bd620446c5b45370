/*
 * Pairs a broadband signal type with sixteen average signal levels and converts the pair to and
 * from a 17-byte layout: one Enum8 for the type, then sixteen UInt8 levels. deserializeFrom reads
 * these fields and serialize writes them in the same order, so the two must change together.
 * Arrays of records are decoded as consecutive 17-byte slices.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.SignalLevel
import com.galvemex.communicationtypes.semantictypes.toSignalLevelArray
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BroadbandSignalLevelHistory(
    val signalType: BroadbandSignal,
    val averageLevelHistory: Array<SignalLevel>,
): StructureType {
    companion object {
        const val AVERAGE_LEVEL_HISTORY_COUNT: Int = 16
        /**
         * 17 is the one Enum8 byte plus the sixteen UInt8 levels, and deserializeArrayFrom uses
         * the same count as a literal.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 17

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BroadbandSignalLevelHistory {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return BroadbandSignalLevelHistory(
                signalType = BroadbandSignal.createFromValue(Enum8.deserializeFrom(stream).get()),
                averageLevelHistory = UInt8.deserializeArrayFrom(stream, 16).toSignalLevelArray()
            )
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BroadbandSignalLevelHistory> {
            val result = mutableListOf<BroadbandSignalLevelHistory>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0..<count) {
                // Each element gets its own 17-byte slice, so element i starts at byte 17*i; for a
                // count of 3 the input must cover 51 bytes.
                result.add(deserializeFrom(stream.getBytes(17), byteOrder))
            }
            return result.toTypedArray()
        }
    }

    @Transient
    private val _signalType: Enum8 = Enum8(signalType.value)

    @Transient
    private val _averageLevelHistory: Array<UInt8> = averageLevelHistory.map { it.rawValue }.toTypedArray()

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_signalType)
        stream.serializeArray(_averageLevelHistory, 16)
        return stream.bytes
    }

    /**
     * Arrays are compared by content because the default data-class equality would compare them by
     * reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BroadbandSignalLevelHistory

        if (signalType != other.signalType) return false
        if (!averageLevelHistory.contentEquals(other.averageLevelHistory)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = signalType.hashCode()
        result = 31 * result + averageLevelHistory.contentHashCode()
        return result
    }
}

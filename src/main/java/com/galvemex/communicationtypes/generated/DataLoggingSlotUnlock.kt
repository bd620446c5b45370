/*
 * Converts a data-logging slot unlock record between its typed fields and a fixed-size binary
 * layout. The constructor caches each field in the wire type it is written as. Serialize writes
 * those cached values in declared order through a stream, and the companion reads them back in the
 * same order. Any change to field order or widths must therefore be made in serialize,
 * deserializeFrom and SERIALIZED_BYTE_COUNT together.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DataLoggingSlotUnlock internal constructor(
    val situationForeignKey: ForeignKey,
    val scenarioContextForeignKey: ForeignKey,
    val secondsOfUnlockTimeSinceLastLoggingReset: Long,
    val unlockCountSinceLastLoggingReset: Long
) : StructureType {

    @Transient
    private val _situationForeignKey = situationForeignKey.rawValue
    @Transient
    private val _scenarioContextForeignKey = scenarioContextForeignKey.rawValue
    @Transient
    private val _secondsOfUnlockTimeSinceLastLoggingReset = UInt32(secondsOfUnlockTimeSinceLastLoggingReset)
    @Transient
    private val _unlockCountSinceLastLoggingReset = UInt32(unlockCountSinceLastLoggingReset)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // The two foreign keys are written as one byte each, followed by the two 4-byte counters,
        // giving 1 + 1 + 4 + 4 = 10 bytes per record.
        stream.serialize<UInt8>(_situationForeignKey)
        stream.serialize<UInt8>(_scenarioContextForeignKey)
        stream.serialize<UInt32>(_secondsOfUnlockTimeSinceLastLoggingReset)
        stream.serialize<UInt32>(_unlockCountSinceLastLoggingReset)
        return stream.bytes
    }

    companion object {
        /**
         * This must equal the byte count serialize produces, because deserializeArrayFrom uses it
         * as the stride between records; for example, count 3 consumes 30 bytes.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 1 + 1 + 4 + 4

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): DataLoggingSlotUnlock {
            // Reading starts at the first byte, and each deserializeFrom call advances the stream.
            // The byte order must match the one used when serializing, or the 4-byte counters come
            // back with their bytes swapped.
            var stream = StreamSerializableStream(bytes, byteOrder)
            val _situationForeignKey = UInt8.deserializeFrom(stream)
            val situationForeignKey = ForeignKey(_situationForeignKey)
            val _scenarioContextForeignKey = UInt8.deserializeFrom(stream)
            val scenarioContextForeignKey = ForeignKey(_scenarioContextForeignKey)
            val _secondsOfUnlockTimeSinceLastLoggingReset = UInt32.deserializeFrom(stream)
            val secondsOfUnlockTimeSinceLastLoggingReset = _secondsOfUnlockTimeSinceLastLoggingReset.get()
            val _unlockCountSinceLastLoggingReset = UInt32.deserializeFrom(stream)
            val unlockCountSinceLastLoggingReset = _unlockCountSinceLastLoggingReset.get()
            return DataLoggingSlotUnlock(
                situationForeignKey,
                scenarioContextForeignKey,
                secondsOfUnlockTimeSinceLastLoggingReset,
                unlockCountSinceLastLoggingReset)
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<DataLoggingSlotUnlock> {
            val list = mutableListOf<DataLoggingSlotUnlock>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // A count of zero returns an empty array without reading any bytes.
            for (i in 0 until count) {
                // Each record gets its own 10-byte slice cut from the shared stream, so records
                // are read back to back with no gaps between them.
                val item = deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
                list += item
            }
            return list.toTypedArray()
        }
    }
}

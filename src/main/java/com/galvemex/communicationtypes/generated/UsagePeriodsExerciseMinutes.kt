package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class UsagePeriodsExerciseMinutes(
    /** Moderate exercise minutes, manual */
    val moderateExerciseManual: Int,

    /** Moderate exercise minutes, automatic */
    val moderateExerciseAutomatic: Int,

    /** Vigorous exercise minutes, manual */
    val vigorousExerciseManual: Int,

    /** Vigorous exercise minutes, automatic */
    val vigorousExerciseAutomatic: Int
) : StructureType {

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serializableStream = StreamSerializableStream(byteOrder = byteOrder)
        // Field order here is the wire layout and must match the argument order in
        // deserializeFrom: four 2-byte values, 8 bytes in all.
        serializableStream.serialize(_moderateExerciseManual)
        serializableStream.serialize(_moderateExerciseAutomatic)
        serializableStream.serialize(_vigorousExerciseManual)
        serializableStream.serialize(_vigorousExerciseAutomatic)
        return serializableStream.bytes
    }

    /**
     * Transient keeps these wrappers out of kotlinx serialization, so only the four Int properties
     * are serialized there.
     */
    @Transient
    private val _moderateExerciseManual = UInt16(moderateExerciseManual)
    @Transient
    private val _moderateExerciseAutomatic = UInt16(moderateExerciseAutomatic)
    @Transient
    private val _vigorousExerciseManual = UInt16(vigorousExerciseManual)
    @Transient
    private val _vigorousExerciseAutomatic = UInt16(vigorousExerciseAutomatic)

    companion object {
        // Four UInt16 fields at 2 bytes each.
        const val SERIALIZED_BYTE_COUNT = 8
        /**
         * Return a single deserialized instance of [UsagePeriodsExerciseMinutes] from [bytes] in [byteOrder] format.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsagePeriodsExerciseMinutes {
            val serializableStream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            // Fields are read in the same order serialize writes them.
            return UsagePeriodsExerciseMinutes(moderateExerciseManual = UInt16.deserializeFrom(serializableStream).get(), moderateExerciseAutomatic = UInt16.deserializeFrom(serializableStream).get(), vigorousExerciseManual = UInt16.deserializeFrom(serializableStream).get(), vigorousExerciseAutomatic = UInt16.deserializeFrom(serializableStream).get())
        }
        /**
         * Return an array of deserialized instances of [UsagePeriodsExerciseMinutes] from [bytes] in [byteOrder] format.
         *
         * @param bytes bytes containing [count] serialized entries.
         * @param count number of serialized entries to read out and deserialize.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<UsagePeriodsExerciseMinutes> {
            val items = mutableListOf<UsagePeriodsExerciseMinutes>()
            val serializableStream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            // A count of zero returns an empty array.
            repeat(count) {
                // Each entry takes exactly 8 bytes, the same as SERIALIZED_BYTE_COUNT, so the
                // shared stream advances one entry per pass; change both together if a field is
                // added.
                items.add(deserializeFrom(bytes = serializableStream.getBytes(8), byteOrder = byteOrder))
            }
            return items.toTypedArray()
        }
    }
}

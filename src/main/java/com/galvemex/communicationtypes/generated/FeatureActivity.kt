/*
 * Wraps an activity level as a one-byte structure. serialize writes the level's signed 8-bit raw
 * value through a byte-order-aware stream. The companion reads it back, either as one value or as
 * a run of fixed-size records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.semantictypes.ActivityLevel
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class FeatureActivity(
    val activityLevel: ActivityLevel
) : StructureType {

    /**
     * Cached at construction and marked transient, so kotlinx.serialization leaves it out and only
     * activityLevel is in the serialized form.
     */
    @Transient
    private val _activityLevel: SInt8 = activityLevel.rawValue

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_activityLevel)
        return stream.getBytes()
    }

    companion object {
        /**
         * Must match the single SInt8 that serialize writes, because the array reader steps
         * through records in units of this size.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): FeatureActivity {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return FeatureActivity(ActivityLevel(SInt8.deserializeFrom(stream)))
        }
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<FeatureActivity> {
            val result = mutableListOf<FeatureActivity>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each pass asks the shared stream for one record's bytes and parses them as a
                // standalone FeatureActivity.
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }
    }
}

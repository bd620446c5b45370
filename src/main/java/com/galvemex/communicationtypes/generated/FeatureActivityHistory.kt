/*
 * Encodes and decodes a feature activity record as a fixed 17-byte block: an Enum8 value for the
 * feature category, followed by 16 SInt8 activity values. The constructor converts the public
 * properties into private wire-level wrappers once. serialize writes those wrappers in the same
 * order that deserializeFrom reads them back. deserializeArrayFrom splits a buffer into
 * consecutive 17-byte slices and decodes each slice separately.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.semantictypes.toActivityValueArray

/**
 * Historic activity averages for a service or environment class.
 */
@kotlinx.serialization.Serializable
public data class FeatureActivityHistory constructor(
    /** Category of feature. */
    public val featureType: Feature,
    /** Historic averages of service or environment class activities. */
    public val averageValueHistory: Array<com.galvemex.communicationtypes.semantictypes.ActivityValue>,
) : com.galvemex.communicationtypes.controller.StructureType {
    /**
     * Writes the category first and the history second, which is the order deserializeFrom
     * expects, so bytes must be read back with the same byte order they were written with.
     */
    override fun serialize(byteOrder: com.galvemex.communicationtypes.controller.ByteOrder): Array<Byte> {
        val stream = com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_featureType)
        // Writes the history using the fixed count of 16, the same count deserializeFrom reads and
        // AVERAGE_VALUE_HISTORY_COUNT declares.
        stream.serializeArray(_averageValueHistory, 16)
        return stream.bytes
    }

    /**
     * Arrays compare by identity by default, so the history is compared element by element. Two
     * records built from separate arrays with equal elements are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as FeatureActivityHistory
        return featureType == other.featureType && averageValueHistory.contentEquals(other.averageValueHistory)
    }

    override fun hashCode(): Int {
        // Uses contentHashCode so the hash stays consistent with the content-based equals.
        return featureType.hashCode() * 31 + averageValueHistory.contentHashCode()
    }

    public companion object {
        /** Serialized byte size of this structure. */
        public const val SERIALIZED_BYTE_COUNT: UInt = 17u

        /** Number of elements in average value history array. */
        public const val AVERAGE_VALUE_HISTORY_COUNT: UInt = 16u

        /**
         * Deserialize instance from given byte array.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: com.galvemex.communicationtypes.controller.ByteOrder = com.galvemex.communicationtypes.controller.ByteOrder.LITTLE_ENDIAN): FeatureActivityHistory {
            val stream = com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            // Reads the Enum8 category and maps it to a Feature, then reads 16 SInt8 values and
            // converts them to ActivityValue elements.
            return FeatureActivityHistory(featureType = Feature.createFromValue(com.galvemex.communicationtypes.controller.internal.Enum8.deserializeFrom(stream).get()), averageValueHistory = com.galvemex.communicationtypes.controller.internal.SInt8.deserializeArrayFrom(stream, 16).toActivityValueArray())
        }

        /**
         * Deserialize an array of instances from given byte array.
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: com.galvemex.communicationtypes.controller.ByteOrder = com.galvemex.communicationtypes.controller.ByteOrder.LITTLE_ENDIAN): Array<FeatureActivityHistory> {
            val array = mutableListOf<FeatureActivityHistory>()
            val stream = com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            // A count of zero returns an empty array. Each pass takes the next 17 bytes, so
            // instance i starts at byte 17 * i; for example, the third instance starts at byte 34.
            for (i in 0 until count) {
                array.add(deserializeFrom(stream.getBytes(17), byteOrder))
            }
            return array.toTypedArray()
        }
    }

    /** Category of feature. */
    @kotlinx.serialization.Transient
    private val _featureType: com.galvemex.communicationtypes.controller.internal.Enum8 = com.galvemex.communicationtypes.controller.internal.Enum8(featureType.value)

    /** Historic averages of service or environment class activities. */
    @kotlinx.serialization.Transient
    private val _averageValueHistory: Array<com.galvemex.communicationtypes.controller.internal.SInt8> = averageValueHistory.map { it.rawValue }.toTypedArray()
}

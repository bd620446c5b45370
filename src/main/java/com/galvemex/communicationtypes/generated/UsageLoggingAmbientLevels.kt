/*
 * Holds a five-by-five histogram of ambient-level counts and converts it to and from a fixed
 * 100-byte binary layout. Each Long property is wrapped in a UInt32 when the object is built, and
 * serialize writes those wrappers to a stream one after another. The companion reads them back in
 * the same order to rebuild the object. The companion can also split a buffer of back-to-back
 * records into an array. Writer and reader must use the same field order and byte order, or the
 * counts land in the wrong bins.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** Usage logging ambient levels */
@Serializable
data class UsageLoggingAmbientLevels(
    /** Histogram filter [0,0] */
    val veryLowSNRVeryLowSPL: Long,
    /** Histogram filter [0,1] */
    val veryLowSNRLowSPL: Long,
    /** Histogram filter [0,2] */
    val veryLowSNRMidSPL: Long,
    /** Histogram filter [0,3] */
    val veryLowSNRHighSPL: Long,
    /** Histogram filter [0,4] */
    val veryLowSNRVeryHighSPL: Long,
    /** Histogram filter [1,0] */
    val lowSNRVeryLowSPL: Long,
    /** Histogram filter [1,1] */
    val lowSNRLowSPL: Long,
    /** Histogram filter [1,2] */
    val lowSNRMidSPL: Long,
    /** Histogram filter [1,3] */
    val lowSNRHighSPL: Long,
    /** Histogram filter [1,4] */
    val lowSNRVeryHighSPL: Long,
    /** Histogram filter [2,0] */
    val midSNRVeryLowSPL: Long,
    /** Histogram filter [2,1] */
    val midSNRLowSPL: Long,
    /** Histogram filter [2,2] */
    val midSNRMidSPL: Long,
    /** Histogram filter [2,3] */
    val midSNRHighSPL: Long,
    /** Histogram filter [2,4] */
    val midSNRVeryHighSPL: Long,
    /** Histogram filter [3,0] */
    val highSNRVeryLowSPL: Long,
    /** Histogram filter [3,1] */
    val highSNRLowSPL: Long,
    /** Histogram filter [3,2] */
    val highSNRMidSPL: Long,
    /** Histogram filter [3,3] */
    val highSNRHighSPL: Long,
    /** Histogram filter [3,4] */
    val highSNRVeryHighSPL: Long,
    /** Histogram filter [4,0] */
    val veryHighSNRVeryLowSPL: Long,
    /** Histogram filter [4,1] */
    val veryHighSNRLowSPL: Long,
    /** Histogram filter [4,2] */
    val veryHighSNRMidSPL: Long,
    /** Histogram filter [4,3] */
    val veryHighSNRHighSPL: Long,
    /** Histogram filter [4,4] */
    val veryHighSNRVeryHighSPL: Long
) : com.galvemex.communicationtypes.controller.StructureType {

    @Transient
    private val _veryLowSNRVeryLowSPL = com.galvemex.communicationtypes.controller.internal.UInt32(veryLowSNRVeryLowSPL)
    @Transient
    private val _veryLowSNRLowSPL = com.galvemex.communicationtypes.controller.internal.UInt32(veryLowSNRLowSPL)
    @Transient
    private val _veryLowSNRMidSPL = com.galvemex.communicationtypes.controller.internal.UInt32(veryLowSNRMidSPL)
    @Transient
    private val _veryLowSNRHighSPL = com.galvemex.communicationtypes.controller.internal.UInt32(veryLowSNRHighSPL)
    @Transient
    private val _veryLowSNRVeryHighSPL = com.galvemex.communicationtypes.controller.internal.UInt32(veryLowSNRVeryHighSPL)
    @Transient
    private val _lowSNRVeryLowSPL = com.galvemex.communicationtypes.controller.internal.UInt32(lowSNRVeryLowSPL)
    @Transient
    private val _lowSNRLowSPL = com.galvemex.communicationtypes.controller.internal.UInt32(lowSNRLowSPL)
    @Transient
    private val _lowSNRMidSPL = com.galvemex.communicationtypes.controller.internal.UInt32(lowSNRMidSPL)
    @Transient
    private val _lowSNRHighSPL = com.galvemex.communicationtypes.controller.internal.UInt32(lowSNRHighSPL)
    @Transient
    private val _lowSNRVeryHighSPL = com.galvemex.communicationtypes.controller.internal.UInt32(lowSNRVeryHighSPL)
    @Transient
    private val _midSNRVeryLowSPL = com.galvemex.communicationtypes.controller.internal.UInt32(midSNRVeryLowSPL)
    @Transient
    private val _midSNRLowSPL = com.galvemex.communicationtypes.controller.internal.UInt32(midSNRLowSPL)
    @Transient
    private val _midSNRMidSPL = com.galvemex.communicationtypes.controller.internal.UInt32(midSNRMidSPL)
    @Transient
    private val _midSNRHighSPL = com.galvemex.communicationtypes.controller.internal.UInt32(midSNRHighSPL)
    @Transient
    private val _midSNRVeryHighSPL = com.galvemex.communicationtypes.controller.internal.UInt32(midSNRVeryHighSPL)
    @Transient
    private val _highSNRVeryLowSPL = com.galvemex.communicationtypes.controller.internal.UInt32(highSNRVeryLowSPL)
    @Transient
    private val _highSNRLowSPL = com.galvemex.communicationtypes.controller.internal.UInt32(highSNRLowSPL)
    @Transient
    private val _highSNRMidSPL = com.galvemex.communicationtypes.controller.internal.UInt32(highSNRMidSPL)
    @Transient
    private val _highSNRHighSPL = com.galvemex.communicationtypes.controller.internal.UInt32(highSNRHighSPL)
    @Transient
    private val _highSNRVeryHighSPL = com.galvemex.communicationtypes.controller.internal.UInt32(highSNRVeryHighSPL)
    @Transient
    private val _veryHighSNRVeryLowSPL = com.galvemex.communicationtypes.controller.internal.UInt32(veryHighSNRVeryLowSPL)
    @Transient
    private val _veryHighSNRLowSPL = com.galvemex.communicationtypes.controller.internal.UInt32(veryHighSNRLowSPL)
    @Transient
    private val _veryHighSNRMidSPL = com.galvemex.communicationtypes.controller.internal.UInt32(veryHighSNRMidSPL)
    @Transient
    private val _veryHighSNRHighSPL = com.galvemex.communicationtypes.controller.internal.UInt32(veryHighSNRHighSPL)
    @Transient
    private val _veryHighSNRVeryHighSPL = com.galvemex.communicationtypes.controller.internal.UInt32(veryHighSNRVeryHighSPL)

    /**
     * Writes the 25 wrappers in row-major order: all five SPL bins of very low SNR first, then
     * low, mid, high and very high SNR. This follows the [row,column] indices in the property
     * docs. deserializeFrom reads the fields in exactly this sequence, so reordering any line here
     * without matching it there moves counts into the wrong bins. Unlike the readers, this method
     * has no default byte order.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        // A fresh stream per call means repeated calls on the same object start from an empty
        // buffer rather than appending.
        val stream = com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_veryLowSNRVeryLowSPL)
        stream.serialize(_veryLowSNRLowSPL)
        stream.serialize(_veryLowSNRMidSPL)
        stream.serialize(_veryLowSNRHighSPL)
        stream.serialize(_veryLowSNRVeryHighSPL)
        stream.serialize(_lowSNRVeryLowSPL)
        stream.serialize(_lowSNRLowSPL)
        stream.serialize(_lowSNRMidSPL)
        stream.serialize(_lowSNRHighSPL)
        stream.serialize(_lowSNRVeryHighSPL)
        stream.serialize(_midSNRVeryLowSPL)
        stream.serialize(_midSNRLowSPL)
        stream.serialize(_midSNRMidSPL)
        stream.serialize(_midSNRHighSPL)
        stream.serialize(_midSNRVeryHighSPL)
        stream.serialize(_highSNRVeryLowSPL)
        stream.serialize(_highSNRLowSPL)
        stream.serialize(_highSNRMidSPL)
        stream.serialize(_highSNRHighSPL)
        stream.serialize(_highSNRVeryHighSPL)
        stream.serialize(_veryHighSNRVeryLowSPL)
        stream.serialize(_veryHighSNRLowSPL)
        stream.serialize(_veryHighSNRMidSPL)
        stream.serialize(_veryHighSNRHighSPL)
        stream.serialize(_veryHighSNRVeryHighSPL)
        // Returns every byte written above. That is 25 fields, consistent with the 100 in
        // SERIALIZED_BYTE_COUNT at four bytes each.
        return stream.getBytes()
    }

    companion object {
        /**
         * Size of one record: 25 bins times 4 bytes = 100. deserializeArrayFrom steps through a
         * packed buffer by this amount, so it must change together with the field list.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 100

        /**
         * Decodes one record from the front of bytes. Little-endian is the default, so data
         * written with serialize(ByteOrder.BIG_ENDIAN) must be read with that order passed
         * explicitly.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingAmbientLevels {
            // The stream is shared by all 25 reads below, and each read consumes the next value in
            // turn.
            val stream = com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(bytes, byteOrder)
            // Kotlin evaluates named arguments in the order written, so the reads run from [0,0]
            // to [4,4]. That matches the order serialize writes them, even though the argument
            // names alone would allow any order.
            return UsageLoggingAmbientLevels(
                veryLowSNRVeryLowSPL = com.galvemex.communicationtypes.controller.internal.UInt32.deserializeFrom(stream).get(),
                veryLowSNRLowSPL = com.galvemex.communicationtypes.controller.internal.UInt32.deserializeFrom(stream).get(),
                veryLowSNRMidSPL = com.galvemex.communicationtypes.controller.internal.UInt32.deserializeFrom(stream).get(),
                veryLowSNRHighSPL = com.galvemex.communicationtypes.controller.internal.UInt32.deserializeFrom(stream).get(),
                veryLowSNRVeryHighSPL = com.galvemex.communicationtypes.controller.internal.UInt32.deserializeFrom(stream).get(),
                lowSNRVeryLowSPL = com.galvemex.communicationtypes.controller.internal.UInt32.deserializeFrom(stream).get(),
                lowSNRLowSPL = com.galvemex.communicationtypes.controller.internal.UInt32.deserializeFrom(stream).get(),
                lowSNRMidSPL = com.galvemex.communicationtypes.controller.internal.UInt32.deserializeFrom(stream).get(),
                lowSNRHighSPL = com.galvemex.communicationtypes.controller.internal.UInt32.deserializeFrom(stream).get(),
                lowSNRVeryHighSPL = com.galvemex.communicationtypes.controller.internal.UInt32.deserializeFrom(stream).get(),
                midSNRVeryLowSPL = com.galvemex.communicationtypes.controller.internal.UInt32.deserializeFrom(stream).get(),
                midSNRLowSPL = com.galvemex.communicationtypes.controller.internal.UInt32.deserializeFrom(stream).get(),
                midSNRMidSPL = com.galvemex.communicationtypes.controller.internal.UInt32.deserializeFrom(stream).get(),
                midSNRHighSPL = com.galvemex.communicationtypes.controller.internal.UInt32.deserializeFrom(stream).get(),
                midSNRVeryHighSPL = com.galvemex.communicationtypes.controller.internal.UInt32.deserializeFrom(stream).get(),
                highSNRVeryLowSPL = com.galvemex.communicationtypes.controller.internal.UInt32.deserializeFrom(stream).get(),
                highSNRLowSPL = com.galvemex.communicationtypes.controller.internal.UInt32.deserializeFrom(stream).get(),
                highSNRMidSPL = com.galvemex.communicationtypes.controller.internal.UInt32.deserializeFrom(stream).get(),
                highSNRHighSPL = com.galvemex.communicationtypes.controller.internal.UInt32.deserializeFrom(stream).get(),
                highSNRVeryHighSPL = com.galvemex.communicationtypes.controller.internal.UInt32.deserializeFrom(stream).get(),
                veryHighSNRVeryLowSPL = com.galvemex.communicationtypes.controller.internal.UInt32.deserializeFrom(stream).get(),
                veryHighSNRLowSPL = com.galvemex.communicationtypes.controller.internal.UInt32.deserializeFrom(stream).get(),
                veryHighSNRMidSPL = com.galvemex.communicationtypes.controller.internal.UInt32.deserializeFrom(stream).get(),
                veryHighSNRHighSPL = com.galvemex.communicationtypes.controller.internal.UInt32.deserializeFrom(stream).get(),
                veryHighSNRVeryHighSPL = com.galvemex.communicationtypes.controller.internal.UInt32.deserializeFrom(stream).get()
            )
        }

        /**
         * Decodes count records packed end to end, each SERIALIZED_BYTE_COUNT bytes long. For
         * example, count = 3 reads bytes 0–99, 100–199 and 200–299 as three separate objects. A
         * count of zero returns an empty array without reading anything.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<UsageLoggingAmbientLevels> {
            // Results are collected in a list and converted to an array at the end, because the
            // element count is only known as the loop runs.
            val array = mutableListOf<UsageLoggingAmbientLevels>()
            // One outer stream walks the whole buffer. Its byte order only matters for slicing,
            // and the same order is passed on to deserializeFrom for decoding each record.
            val stream = com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                // Pulls the next 100-byte slice from the outer stream and decodes it with its own
                // inner stream. A record that reads fewer or more fields cannot shift the start of
                // the following record. Records stay in buffer order.
                val element = deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
                array.add(element)
            }
            // Turns the collected list into the Array type expected by callers, keeping the order
            // in which the records were read.
            return array.toTypedArray()
        }
    }
}

/*
 * Converts a fixed record of 26 unsigned 32-bit counters to and from a flat 104-byte form in a
 * chosen byte order, and also exposes the record as a kotlinx Serializable data class. Each
 * constructor Long is wrapped once in a UInt32 held in a transient field. serialize writes those
 * wrappers into a StreamSerializableStream in declaration order and returns its bytes. The
 * companion reverses this: it reads 26 UInt32 values in the same order and passes them back to the
 * constructor, and deserializeArrayFrom repeats that over consecutive 104-byte slices. The field
 * order in the constructor, serialize and deserializeFrom must stay identical, because the byte
 * layout carries no tags or offsets.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * UsageLoggingGhostAutomatVoiceDetection.
 * 104 bytes.
 */
@Serializable
data class UsageLoggingGhostAutomatVoiceDetection(
    val conversationOneOnOneOwnVoice: Long,
    val conversationOneOnOneOtherVoice: Long,
    val conversationOneOnOneNoVoice: Long,
    val conversationSmallGroupOwnVoice: Long,
    val conversationSmallGroupOtherVoice: Long,
    val conversationSmallGroupNoVoice: Long,
    val conversationLargeGroupOwnVoice: Long,
    val conversationLargeGroupOtherVoice: Long,
    val conversationLargeGroupNoVoice: Long,
    val conversationNoiseOwnVoice: Long,
    val conversationNoiseOtherVoice: Long,
    val conversationNoiseNoVoice: Long,
    val noiseOwnVoice: Long,
    val noiseOtherVoice: Long,
    val noiseNoVoice: Long,
    val musicOwnVoice: Long,
    val musicOtherVoice: Long,
    val musicNoVoice: Long,
    val quietOwnVoice: Long,
    val quietOtherVoice: Long,
    val quietNoVoice: Long,
    val autoStereoZoomOwnVoice: Long,
    val autoStereoZoomOtherVoice: Long,
    val autoStereoZoomNoVoice: Long,
    val algorithmOutputInvalid: Long,
    val algorithmDisabled: Long
) : StructureType {
    @Transient
    private val _conversationOneOnOneOwnVoice = UInt32(conversationOneOnOneOwnVoice)
    @Transient
    private val _conversationOneOnOneOtherVoice = UInt32(conversationOneOnOneOtherVoice)
    @Transient
    private val _conversationOneOnOneNoVoice = UInt32(conversationOneOnOneNoVoice)
    @Transient
    private val _conversationSmallGroupOwnVoice = UInt32(conversationSmallGroupOwnVoice)
    @Transient
    private val _conversationSmallGroupOtherVoice = UInt32(conversationSmallGroupOtherVoice)
    @Transient
    private val _conversationSmallGroupNoVoice = UInt32(conversationSmallGroupNoVoice)
    @Transient
    private val _conversationLargeGroupOwnVoice = UInt32(conversationLargeGroupOwnVoice)
    @Transient
    private val _conversationLargeGroupOtherVoice = UInt32(conversationLargeGroupOtherVoice)
    @Transient
    private val _conversationLargeGroupNoVoice = UInt32(conversationLargeGroupNoVoice)
    @Transient
    private val _conversationNoiseOwnVoice = UInt32(conversationNoiseOwnVoice)
    @Transient
    private val _conversationNoiseOtherVoice = UInt32(conversationNoiseOtherVoice)
    @Transient
    private val _conversationNoiseNoVoice = UInt32(conversationNoiseNoVoice)
    @Transient
    private val _noiseOwnVoice = UInt32(noiseOwnVoice)
    @Transient
    private val _noiseOtherVoice = UInt32(noiseOtherVoice)
    @Transient
    private val _noiseNoVoice = UInt32(noiseNoVoice)
    @Transient
    private val _musicOwnVoice = UInt32(musicOwnVoice)
    @Transient
    private val _musicOtherVoice = UInt32(musicOtherVoice)
    @Transient
    private val _musicNoVoice = UInt32(musicNoVoice)
    @Transient
    private val _quietOwnVoice = UInt32(quietOwnVoice)
    @Transient
    private val _quietOtherVoice = UInt32(quietOtherVoice)
    @Transient
    private val _quietNoVoice = UInt32(quietNoVoice)
    @Transient
    private val _autoStereoZoomOwnVoice = UInt32(autoStereoZoomOwnVoice)
    @Transient
    private val _autoStereoZoomOtherVoice = UInt32(autoStereoZoomOtherVoice)
    @Transient
    private val _autoStereoZoomNoVoice = UInt32(autoStereoZoomNoVoice)
    /**
     * These two trailing counters follow the twelve conversation counters and the noise, music,
     * quiet and autoStereoZoom triples. That gives 24 + 2 = 26 four-byte slots, which is where the
     * 104-byte size comes from.
     */
    @Transient
    private val _algorithmOutputInvalid = UInt32(algorithmOutputInvalid)
    @Transient
    private val _algorithmDisabled = UInt32(algorithmDisabled)

    /**
     * Serializes this data class to an array of bytes.
     *
     * @param byteOrder The byte order that the resulting byte array is represented with.
     * @return Byte-serialized data class.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        // A fresh stream is made on every call, so serialize keeps no state between calls.
        // byteOrder has no default here, so the caller must pass the order the reader will use.
        // For example, a value of 1 written LITTLE_ENDIAN is 01 00 00 00, and read back as
        // BIG_ENDIAN it becomes 16777216.
        val continuousStream = StreamSerializableStream(byteOrder = byteOrder)

        // Writes follow constructor order and each wrapper adds four bytes, so this counter takes
        // bytes 0–3 and the next takes 4–7. Moving any line here without the matching move in
        // deserializeFrom shifts every later field.
        continuousStream.serialize(_conversationOneOnOneOwnVoice)
        continuousStream.serialize(_conversationOneOnOneOtherVoice)
        continuousStream.serialize(_conversationOneOnOneNoVoice)
        continuousStream.serialize(_conversationSmallGroupOwnVoice)
        continuousStream.serialize(_conversationSmallGroupOtherVoice)
        continuousStream.serialize(_conversationSmallGroupNoVoice)
        continuousStream.serialize(_conversationLargeGroupOwnVoice)
        continuousStream.serialize(_conversationLargeGroupOtherVoice)
        continuousStream.serialize(_conversationLargeGroupNoVoice)
        continuousStream.serialize(_conversationNoiseOwnVoice)
        continuousStream.serialize(_conversationNoiseOtherVoice)
        continuousStream.serialize(_conversationNoiseNoVoice)
        continuousStream.serialize(_noiseOwnVoice)
        continuousStream.serialize(_noiseOtherVoice)
        continuousStream.serialize(_noiseNoVoice)
        continuousStream.serialize(_musicOwnVoice)
        continuousStream.serialize(_musicOtherVoice)
        continuousStream.serialize(_musicNoVoice)
        continuousStream.serialize(_quietOwnVoice)
        continuousStream.serialize(_quietOtherVoice)
        continuousStream.serialize(_quietNoVoice)
        continuousStream.serialize(_autoStereoZoomOwnVoice)
        continuousStream.serialize(_autoStereoZoomOtherVoice)
        continuousStream.serialize(_autoStereoZoomNoVoice)
        // algorithmOutputInvalid lands at bytes 96–99 and algorithmDisabled at bytes 100–103, the
        // last slot, which is why the record ends at byte 104.
        continuousStream.serialize(_algorithmOutputInvalid)
        continuousStream.serialize(_algorithmDisabled)
        // Returns what was written to this stream; after 26 four-byte writes that should equal
        // SERIALIZED_BYTE_COUNT.
        return continuousStream.getBytes()
    }

    /**
     * Holds the size constant and the two readers, so bytes can be decoded without first having an
     * instance.
     */
    companion object {
        /**
         * The byte count of a byte array serialized struct.
         */
        const val SERIALIZED_BYTE_COUNT = 104

        /**
         * Deserializes an array of bytes to this data class.
         *
         * @param bytes Array of bytes that should be deserialized.
         * @param byteOrder The byte order of the byte array that should be deserialized.
         * @return Data class created from the given byte array.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingGhostAutomatVoiceDetection {
            // The LITTLE_ENDIAN default applies only when the caller omits byteOrder, and it must
            // match the order given to serialize. Exactly 26 values are pulled below, so any bytes
            // after the first 104 are left unread.
            val continuousStream = StreamSerializableStream(bytes, byteOrder)

            // Each UInt32.deserializeFrom call consumes the next value from the shared stream, so
            // these statements must keep the same order as the writes in serialize. get() unwraps
            // each value to the Long the constructor expects.
            val conversationOneOnOneOwnVoice = UInt32.deserializeFrom(continuousStream).get()
            val conversationOneOnOneOtherVoice = UInt32.deserializeFrom(continuousStream).get()
            val conversationOneOnOneNoVoice = UInt32.deserializeFrom(continuousStream).get()
            val conversationSmallGroupOwnVoice = UInt32.deserializeFrom(continuousStream).get()
            val conversationSmallGroupOtherVoice = UInt32.deserializeFrom(continuousStream).get()
            val conversationSmallGroupNoVoice = UInt32.deserializeFrom(continuousStream).get()
            val conversationLargeGroupOwnVoice = UInt32.deserializeFrom(continuousStream).get()
            val conversationLargeGroupOtherVoice = UInt32.deserializeFrom(continuousStream).get()
            val conversationLargeGroupNoVoice = UInt32.deserializeFrom(continuousStream).get()
            val conversationNoiseOwnVoice = UInt32.deserializeFrom(continuousStream).get()
            val conversationNoiseOtherVoice = UInt32.deserializeFrom(continuousStream).get()
            val conversationNoiseNoVoice = UInt32.deserializeFrom(continuousStream).get()
            val noiseOwnVoice = UInt32.deserializeFrom(continuousStream).get()
            val noiseOtherVoice = UInt32.deserializeFrom(continuousStream).get()
            val noiseNoVoice = UInt32.deserializeFrom(continuousStream).get()
            val musicOwnVoice = UInt32.deserializeFrom(continuousStream).get()
            val musicOtherVoice = UInt32.deserializeFrom(continuousStream).get()
            val musicNoVoice = UInt32.deserializeFrom(continuousStream).get()
            val quietOwnVoice = UInt32.deserializeFrom(continuousStream).get()
            val quietOtherVoice = UInt32.deserializeFrom(continuousStream).get()
            val quietNoVoice = UInt32.deserializeFrom(continuousStream).get()
            val autoStereoZoomOwnVoice = UInt32.deserializeFrom(continuousStream).get()
            val autoStereoZoomOtherVoice = UInt32.deserializeFrom(continuousStream).get()
            val autoStereoZoomNoVoice = UInt32.deserializeFrom(continuousStream).get()
            val algorithmOutputInvalid = UInt32.deserializeFrom(continuousStream).get()
            val algorithmDisabled = UInt32.deserializeFrom(continuousStream).get()

            // The named arguments make the mapping readable, but only the read order above decides
            // which bytes feed which property.
            return UsageLoggingGhostAutomatVoiceDetection(
                conversationOneOnOneOwnVoice = conversationOneOnOneOwnVoice,
                conversationOneOnOneOtherVoice = conversationOneOnOneOtherVoice,
                conversationOneOnOneNoVoice = conversationOneOnOneNoVoice,
                conversationSmallGroupOwnVoice = conversationSmallGroupOwnVoice,
                conversationSmallGroupOtherVoice = conversationSmallGroupOtherVoice,
                conversationSmallGroupNoVoice = conversationSmallGroupNoVoice,
                conversationLargeGroupOwnVoice = conversationLargeGroupOwnVoice,
                conversationLargeGroupOtherVoice = conversationLargeGroupOtherVoice,
                conversationLargeGroupNoVoice = conversationLargeGroupNoVoice,
                conversationNoiseOwnVoice = conversationNoiseOwnVoice,
                conversationNoiseOtherVoice = conversationNoiseOtherVoice,
                conversationNoiseNoVoice = conversationNoiseNoVoice,
                noiseOwnVoice = noiseOwnVoice,
                noiseOtherVoice = noiseOtherVoice,
                noiseNoVoice = noiseNoVoice,
                musicOwnVoice = musicOwnVoice,
                musicOtherVoice = musicOtherVoice,
                musicNoVoice = musicNoVoice,
                quietOwnVoice = quietOwnVoice,
                quietOtherVoice = quietOtherVoice,
                quietNoVoice = quietNoVoice,
                autoStereoZoomOwnVoice = autoStereoZoomOwnVoice,
                autoStereoZoomOtherVoice = autoStereoZoomOtherVoice,
                autoStereoZoomNoVoice = autoStereoZoomNoVoice,
                algorithmOutputInvalid = algorithmOutputInvalid,
                algorithmDisabled = algorithmDisabled
            )
        }

        /**
         * Deserializes an array of bytes to an array of this data class.
         *
         * @param bytes Array of bytes that should be deserialized.
         * @param count Number of elements that should be deserialized.
         * @param byteOrder The byte order of the byte array that should be deserialized.
         * @return Array of data classes created from the given byte array.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<UsageLoggingGhostAutomatVoiceDetection> {
            // Elements are gathered in a growable list because they are appended one per loop
            // pass, and the list becomes an array at the end.
            val returnList = arrayListOf<UsageLoggingGhostAutomatVoiceDetection>()
            // One stream spans the whole input, so each slice can be taken from where the previous
            // one ended.
            val continuousStream = StreamSerializableStream(bytes, byteOrder)

            // A count of 0, or any negative count, gives an empty range, so an empty array is
            // returned without reading anything.
            for (i in 0 until count) {
                // Each pass takes the next SERIALIZED_BYTE_COUNT bytes and decodes them with a new
                // stream inside deserializeFrom. With count 3, the elements come from bytes 0–103,
                // 104–207 and 208–311, so the input needs at least count × 104 bytes. The same
                // byteOrder is passed on, so every element is read the same way.
                val element = deserializeFrom(continuousStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
                returnList.add(element)
            }
            // The result keeps the elements in the order they appear in the byte array.
            return returnList.toTypedArray()
        }
    }
}

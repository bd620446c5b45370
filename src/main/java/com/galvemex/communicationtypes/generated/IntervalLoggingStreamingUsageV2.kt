/*
 * Converts seven streaming-usage counters between Int properties and a 14-byte binary record, and
 * back. Each value is wrapped as a UInt16 when the object is built. serialize writes those
 * wrappers through a StreamSerializableStream in declaration order, and deserializeFrom reads them
 * back in the same order, so the two field orders must stay identical. deserializeArrayFrom splits
 * a buffer into consecutive records and parses each one with deserializeFrom.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@ExperimentalUnsignedTypes
@Serializable
data class IntervalLoggingStreamingUsageV2(
    val mediaStreamer: Int,
    val btA2dp: Int,
    val btHfpPhone: Int,
    val btHfpVoiceAssistant: Int,
    val rogerSchool: Int,
    val rogerAdult: Int,
    val airstreamMic: Int,
): StructureType {
        // Wire representation of each field, excluded from kotlinx serialization
        @Transient
        private val _mediaStreamer = UInt16(mediaStreamer)
        @Transient
        private val _btA2dp = UInt16(btA2dp)
        @Transient
        private val _btHfpPhone = UInt16(btHfpPhone)
        @Transient
        private val _btHfpVoiceAssistant = UInt16(btHfpVoiceAssistant)
        @Transient
        private val _rogerSchool = UInt16(rogerSchool)
        @Transient
        private val _rogerAdult = UInt16(rogerAdult)
        @Transient
        private val _airstreamMic = UInt16(airstreamMic)

    @ExperimentalUnsignedTypes
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        // The caller must choose the byte order here. Decoding should use the same order, since
        // deserializeFrom defaults to little-endian when none is given.
        val writeStream = StreamSerializableStream(byteOrder = byteOrder)
        // The write order must match the read order in deserializeFrom. Swapping any two lines
        // shifts every later value into the wrong property.
        writeStream.serialize(_mediaStreamer)
        writeStream.serialize(_btA2dp)
        writeStream.serialize(_btHfpPhone)
        writeStream.serialize(_btHfpVoiceAssistant)
        writeStream.serialize(_rogerSchool)
        writeStream.serialize(_rogerAdult)
        writeStream.serialize(_airstreamMic)
        return writeStream.getBytes()
    }


    @ExperimentalUnsignedTypes
    companion object {
        /**
         * Seven UInt16 fields at two bytes each gives 14 bytes. This value must change whenever a
         * field is added or removed, because deserializeArrayFrom uses it to step between records.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 14


        fun deserializeFrom(bytes : Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) : IntervalLoggingStreamingUsageV2 {
            val readStream = StreamSerializableStream(bytes, byteOrder)
            val mediaStreamerT = UInt16.deserializeFrom(readStream).get()
            val btA2dpT = UInt16.deserializeFrom(readStream).get()
            val btHfpPhoneT = UInt16.deserializeFrom(readStream).get()
            val btHfpVoiceAssistantT = UInt16.deserializeFrom(readStream).get()
            val rogerSchoolT = UInt16.deserializeFrom(readStream).get()
            val rogerAdultT = UInt16.deserializeFrom(readStream).get()
            val airstreamMicT = UInt16.deserializeFrom(readStream).get()

            return IntervalLoggingStreamingUsageV2(
                mediaStreamer = mediaStreamerT, 
                btA2dp = btA2dpT, 
                btHfpPhone = btHfpPhoneT, 
                btHfpVoiceAssistant = btHfpVoiceAssistantT, 
                rogerSchool = rogerSchoolT, 
                rogerAdult = rogerAdultT, 
                airstreamMic = airstreamMicT)
        }


        @ExperimentalUnsignedTypes
        fun deserializeArrayFrom(bytes : Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) : Array<IntervalLoggingStreamingUsageV2> {
            val temp = arrayListOf<IntervalLoggingStreamingUsageV2>()
            val readStream = StreamSerializableStream(bytes, byteOrder)
            // Each pass takes the next 14 bytes from the shared stream and parses them as their
            // own record. For count = 3, the records come from bytes 0–13, 14–27 and 28–41. A
            // count of 0 returns an empty array.
            for(i in 0 until count) {
                temp.add(deserializeFrom(readStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return temp.toTypedArray()
        }
    }
}

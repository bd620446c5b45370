package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * <p>
 * Holds various RX (receive side) statistics for Bluetooth classic (HFP/A2DP) links.<br/>
 * 
 */
@Serializable
data class BtClassicRxStatisticsV2(
    /** The number of successfully received HFP audio transport frames. */
    val hfpAudioFramesSuccess : Long,
    /** The number of lost HFP audio transport frames. */
    val hfpAudioFramesLost : Long,
    /** The number of A2DP audio frames successfully delivered from the frame transport service to the RX audio pipeline. */
    val a2dpAudioFramesSuccess : Long,
    /** The number of times the RX side audio FIFO underflows, i.e. when the audio processing is not fast enough. */
    val a2dpBufferUnderflows : Int,
    /** The number of times the RX side audio FIFO overflows, i.e. when the Bluetooth transport reception is too fast. */
    val a2dpBufferOverflows : Int,
    /**
    * 
    * A bit-array indicating the link IDs from the controller that belong to LBRM 0.
    * For each link id, the corresponding bit is set to 1 if the link has had activity (audio or 
    * control) since this structure was reported, and 0 if no activity was recorded.
    * 
    * Length: 10 - Minimum: 0 - Maximum: 0xFF
    * 
    */
    val channelMap0 : Array<Short>,
    /** A device handle associated to channel map 0 */
    val deviceHandle0 : Short,
    /**
    * 
    * A bit-array indicating the link IDs from the controller that belong to LBRM 1.
    * For each link id, the corresponding bit is set to 1 if the link has had activity (audio or 
    * control) since this structure was reported, and 0 if no activity was recorded.
    * 
    * Length: 10 - Minimum: 0 - Maximum: 0xFF
    * 
    */
    val channelMap1 : Array<Short>,
    /** A device handle associated to channel map 1 */
    val deviceHandle1 : Short
): StructureType {

    /**
     * The wire-typed copies are built once at construction and marked transient, so kotlinx
     * serialization only sees the plain constructor properties.
     */
    @Transient
    private val _hfpAudioFramesSuccess = UInt32(hfpAudioFramesSuccess)

    @Transient
    private val _hfpAudioFramesLost = UInt32(hfpAudioFramesLost)

    @Transient
    private val _a2dpAudioFramesSuccess = UInt32(a2dpAudioFramesSuccess)

    @Transient
    private val _a2dpBufferUnderflows = UInt16(a2dpBufferUnderflows)

    @Transient
    private val _a2dpBufferOverflows = UInt16(a2dpBufferOverflows)

    /**
     * One UInt8 per element of channelMap0. The serializer writes it with a fixed length of 10.
     */
    @Transient
    private val _channelMap0: Array<UInt8> = channelMap0.map { UInt8(it) }.toTypedArray()

    @Transient
    private val _deviceHandle0 = UInt8(deviceHandle0)

    @Transient
    private val _channelMap1: Array<UInt8> = channelMap1.map { UInt8(it) }.toTypedArray()

    @Transient
    private val _deviceHandle1 = UInt8(deviceHandle1)

    /**
     * Writes the fields in declaration order with no padding, so the byte layout is
     * 4+4+4+2+2+10+1+10+1 = 38 bytes, matching SERIALIZED_BYTE_COUNT. This order must stay
     * identical to the read order in deserializeFrom.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_hfpAudioFramesSuccess)
        stream.serialize(_hfpAudioFramesLost)
        stream.serialize(_a2dpAudioFramesSuccess)
        stream.serialize(_a2dpBufferUnderflows)
        stream.serialize(_a2dpBufferOverflows)
        // The channel maps are written with a fixed count of 10, matching CHANNEL_MAP0_COUNT and
        // CHANNEL_MAP1_COUNT, so the following fields land at fixed offsets.
        stream.serializeArray(_channelMap0, 10)
        stream.serialize(_deviceHandle0)
        stream.serializeArray(_channelMap1, 10)
        stream.serialize(_deviceHandle1)
        return stream.getBytes()
    }

    /**
     * Written by hand because the generated data-class equals compares Array properties by
     * reference. The channel maps are compared by content instead.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so an instance of any other class is never equal to this
        // one.
        if (other == null || this::class != other::class) return false
        other as BtClassicRxStatisticsV2
        if (hfpAudioFramesSuccess != other.hfpAudioFramesSuccess) return false
        if (hfpAudioFramesLost != other.hfpAudioFramesLost) return false
        if (a2dpAudioFramesSuccess != other.a2dpAudioFramesSuccess) return false
        if (a2dpBufferUnderflows != other.a2dpBufferUnderflows) return false
        if (a2dpBufferOverflows != other.a2dpBufferOverflows) return false
        if (!channelMap0.contentEquals(other.channelMap0)) return false
        if (deviceHandle0 != other.deviceHandle0) return false
        if (!channelMap1.contentEquals(other.channelMap1)) return false
        if (deviceHandle1 != other.deviceHandle1) return false
        return true
    }

    /**
     * Uses contentHashCode for the arrays so that equal objects under the content-based equals
     * also hash equally.
     */
    override fun hashCode(): Int {
        var result = hfpAudioFramesSuccess.hashCode()
        result = 31 * result + hfpAudioFramesLost.hashCode()
        result = 31 * result + a2dpAudioFramesSuccess.hashCode()
        result = 31 * result + a2dpBufferUnderflows.hashCode()
        result = 31 * result + a2dpBufferOverflows.hashCode()
        result = 31 * result + channelMap0.contentHashCode()
        result = 31 * result + deviceHandle0.hashCode()
        result = 31 * result + channelMap1.contentHashCode()
        result = 31 * result + deviceHandle1.hashCode()
        return result
    }

    /**
     * Prints array contents rather than the array identity that the default toString would show.
     */
    override fun toString(): String {
        return "BtClassicRxStatisticsV2(hfpAudioFramesSuccess=$hfpAudioFramesSuccess, hfpAudioFramesLost=$hfpAudioFramesLost, a2dpAudioFramesSuccess=$a2dpAudioFramesSuccess, a2dpBufferUnderflows=$a2dpBufferUnderflows, a2dpBufferOverflows=$a2dpBufferOverflows, channelMap0=${channelMap0.contentToString()}, deviceHandle0=$deviceHandle0, channelMap1=${channelMap1.contentToString()}, deviceHandle1=$deviceHandle1)"
    }

    /**
     * Changing the field layout requires updating these constants and the literal sizes 10 and 38
     * used in serialize and the deserializers.
     */
    companion object {
        /** The size of the channelMap0 array */
        const val CHANNEL_MAP0_COUNT: Int = 10
        /** The size of the channelMap1 array */
        const val CHANNEL_MAP1_COUNT: Int = 10
        /** The size of this structure in serialized form. */
        const val SERIALIZED_BYTE_COUNT: Int = 38

        /**
         * Create a structure from its raw byte form.
         * @param bytes The serialized data
         * @param byteOrder The byte order in which data is serialized
         * @return the corresponding `BtClassicRxStatisticsV2` object
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BtClassicRxStatisticsV2 {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Arguments are read positionally in the same order serialize writes them. Reordering
            // either side silently shifts every later field.
            return BtClassicRxStatisticsV2(
                 UInt32.deserializeFrom(stream).get(),
                 UInt32.deserializeFrom(stream).get(),
                 UInt32.deserializeFrom(stream).get(),
                 UInt16.deserializeFrom(stream).get(),
                 UInt16.deserializeFrom(stream).get(),
                 UInt8.deserializeArrayFrom(stream, 10).get(),
                 UInt8.deserializeFrom(stream).get(),
                 UInt8.deserializeArrayFrom(stream, 10).get(),
                 UInt8.deserializeFrom(stream).get()
            )
         }

        /**
         * Create an array of structures from its raw byte form.
         * @param bytes The raw byte content
         * @param count The expected number of elements in the array.
         * @param byteOrder The byte order in which data is serialized
         * @return the array of corresponding `BtClassicRxStatisticsV2`
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BtClassicRxStatisticsV2> {
            // The structures are packed back to back, so element i occupies bytes 38*i to 38*i+37.
            // For example, count 3 consumes 114 bytes.
            val deserialized: MutableList<BtClassicRxStatisticsV2> = mutableListOf()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // A count of zero returns an empty array without reading from the stream.
            for (i: Int in 0 until count)
                // Each element is cut as its own 38-byte slice and parsed with a fresh stream, so
                // one element's parse never reads into the next.
                deserialized.add(deserializeFrom(stream.getBytes(38), byteOrder))
            return deserialized.toTypedArray()
         }
    }

}

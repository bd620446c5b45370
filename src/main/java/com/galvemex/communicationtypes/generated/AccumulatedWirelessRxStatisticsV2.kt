/*
 * Holds a fixed-layout record of eighteen unsigned receive counters and converts it to and from
 * bytes. deserializeFrom reads the fields from a StreamSerializableStream in declaration order,
 * sixteen as UInt32 and two as UInt16. serialize writes the same fields in the same order, so the
 * two methods must change together. deserializeArrayFrom splits a byte array into
 * SERIALIZED_BYTE_COUNT-sized slices and decodes each one. kotlinx.serialization sees only the
 * constructor properties, while the transient UInt32/UInt16 wrappers feed the binary encoding.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt32

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The UInt32 values are held as Long because their unsigned range, up to 4294967295, exceeds
 * Kotlin's Int. The UInt16 values are held as Int, since their maximum of 65535 fits.
 */
@Serializable
public data class AccumulatedWirelessRxStatisticsV2 (
    //UInt32
    public val btClassicHfpAudioFramesSuccess: Long,
    //UInt32
    public val btClassicHfpAudioFramesLost: Long,
    //UInt32
    public val btClassicA2dpAudioFramesSuccess: Long,
    //UInt16
    public val btClassicA2dpBufferUnderflows: Int,
    //UInt16
    public val btClassicA2dpBufferOverflows: Int,
    //UInt32
    public val bleConnEvtSuccess: Long,
    //UInt32
    public val bleConnEvtLost: Long,
    //UInt32
    public val dmRxPktSuccess: Long,
    //UInt32
    public val dmRxPktLost: Long,
    //UInt32
    public val dmAudioFramesSuccess: Long,
    //UInt32
    public val dmAudioFramesLost: Long,
    //UInt32
    public val sbpPktSuccess: Long,
    //UInt32
    public val sbpPktLost: Long,
    //UInt32
    public val sbpAudioFramesSuccess: Long,
    //UInt32
    public val sbpAudioFramesLost: Long,
    //UInt32
    public val sbpBadAudioTransitions: Long,
    //UInt32
    public val sbpCtrlDataRxSuccess: Long,
    //UInt32
    public val sbpCtrlDataRxLost: Long
) : StructureType {
    companion object {
        /**
         * Decodes one record starting at the first byte of bytes. Little-endian is assumed unless
         * another byte order is given, and that order must match the one used when the bytes were
         * produced by serialize.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): AccumulatedWirelessRxStatisticsV2 {
            val serializableStream = StreamSerializableStream(bytes, byteOrder)
            val btClassicHfpAudioFramesSuccess = UInt32.deserializeFrom(serializableStream).get()
            val btClassicHfpAudioFramesLost = UInt32.deserializeFrom(serializableStream).get()
            val btClassicA2dpAudioFramesSuccess = UInt32.deserializeFrom(serializableStream).get()
            // These two buffer counters are two bytes wide, so the offsets of later fields shift.
            // The three UInt32 fields above occupy bytes 0 to 11, these two occupy 12 to 15, and
            // bleConnEvtSuccess begins at byte 16.
            val btClassicA2dpBufferUnderflows = UInt16.deserializeFrom(serializableStream).get()
            val btClassicA2dpBufferOverflows = UInt16.deserializeFrom(serializableStream).get()
            val bleConnEvtSuccess = UInt32.deserializeFrom(serializableStream).get()
            val bleConnEvtLost = UInt32.deserializeFrom(serializableStream).get()
            val dmRxPktSuccess = UInt32.deserializeFrom(serializableStream).get()
            val dmRxPktLost = UInt32.deserializeFrom(serializableStream).get()
            val dmAudioFramesSuccess = UInt32.deserializeFrom(serializableStream).get()
            val dmAudioFramesLost = UInt32.deserializeFrom(serializableStream).get()
            val sbpPktSuccess = UInt32.deserializeFrom(serializableStream).get()
            val sbpPktLost = UInt32.deserializeFrom(serializableStream).get()
            val sbpAudioFramesSuccess = UInt32.deserializeFrom(serializableStream).get()
            val sbpAudioFramesLost = UInt32.deserializeFrom(serializableStream).get()
            val sbpBadAudioTransitions = UInt32.deserializeFrom(serializableStream).get()
            val sbpCtrlDataRxSuccess = UInt32.deserializeFrom(serializableStream).get()
            val sbpCtrlDataRxLost = UInt32.deserializeFrom(serializableStream).get()


                return AccumulatedWirelessRxStatisticsV2(
                    btClassicHfpAudioFramesSuccess = btClassicHfpAudioFramesSuccess,
                    btClassicHfpAudioFramesLost = btClassicHfpAudioFramesLost,
                    btClassicA2dpAudioFramesSuccess = btClassicA2dpAudioFramesSuccess,
                    btClassicA2dpBufferUnderflows = btClassicA2dpBufferUnderflows,
                    btClassicA2dpBufferOverflows = btClassicA2dpBufferOverflows,
                    bleConnEvtSuccess = bleConnEvtSuccess,
                    bleConnEvtLost = bleConnEvtLost,
                    dmRxPktSuccess = dmRxPktSuccess,
                    dmRxPktLost = dmRxPktLost,
                    dmAudioFramesSuccess = dmAudioFramesSuccess,
                    dmAudioFramesLost = dmAudioFramesLost,
                    sbpPktSuccess = sbpPktSuccess,
                    sbpPktLost = sbpPktLost,
                    sbpAudioFramesSuccess = sbpAudioFramesSuccess,
                    sbpAudioFramesLost = sbpAudioFramesLost,
                    sbpBadAudioTransitions = sbpBadAudioTransitions,
                    sbpCtrlDataRxSuccess = sbpCtrlDataRxSuccess,
                    sbpCtrlDataRxLost = sbpCtrlDataRxLost
                )
        }

        /**
         * Decodes count consecutive records from one shared stream. The result holds one element
         * per iteration. A count of zero or less gives an empty array, because the range 0 until
         * count is then empty.
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<AccumulatedWirelessRxStatisticsV2> {
            val array = mutableListOf<AccumulatedWirelessRxStatisticsV2>()
            val serializableStream = StreamSerializableStream(bytes, byteOrder)

            for (ii in 0 until count) {
                // Each pass takes SERIALIZED_BYTE_COUNT bytes from the shared stream and decodes
                // them with a fresh stream inside deserializeFrom. Record n therefore comes from
                // the n-th 68-byte slice; for count = 3, the input needs 204 bytes.
                array.add(deserializeFrom(serializableStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return array.toTypedArray()
        }

        /**
         * Sixteen UInt32 fields at 4 bytes plus two UInt16 fields at 2 bytes give 64 + 4 = 68.
         * This value must be updated whenever a field is added, removed or resized, or
         * deserializeArrayFrom will slice records at the wrong boundaries.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 68
    }

    @Transient
    private val _btClassicHfpAudioFramesSuccess = UInt32(btClassicHfpAudioFramesSuccess)
    @Transient
    private val _btClassicHfpAudioFramesLost = UInt32(btClassicHfpAudioFramesLost)
    @Transient
    private val _btClassicA2dpAudioFramesSuccess = UInt32(btClassicA2dpAudioFramesSuccess)
    @Transient
    private val _btClassicA2dpBufferUnderflows = UInt16(btClassicA2dpBufferUnderflows)
    @Transient
    private val _btClassicA2dpBufferOverflows = UInt16(btClassicA2dpBufferOverflows)
    @Transient
    private val _bleConnEvtSuccess = UInt32(bleConnEvtSuccess)
    @Transient
    private val _bleConnEvtLost = UInt32(bleConnEvtLost)
    @Transient
    private val _dmRxPktSuccess = UInt32(dmRxPktSuccess)
    @Transient
    private val _dmRxPktLost = UInt32(dmRxPktLost)
    @Transient
    private val _dmAudioFramesSuccess = UInt32(dmAudioFramesSuccess)
    @Transient
    private val _dmAudioFramesLost = UInt32(dmAudioFramesLost)
    @Transient
    private val _sbpPktSuccess = UInt32(sbpPktSuccess)
    @Transient
    private val _sbpPktLost = UInt32(sbpPktLost)
    @Transient
    private val _sbpAudioFramesSuccess = UInt32(sbpAudioFramesSuccess)
    @Transient
    private val _sbpAudioFramesLost = UInt32(sbpAudioFramesLost)
    @Transient
    private val _sbpBadAudioTransitions = UInt32(sbpBadAudioTransitions)
    @Transient
    private val _sbpCtrlDataRxSuccess = UInt32(sbpCtrlDataRxSuccess)
    @Transient
    private val _sbpCtrlDataRxLost = UInt32(sbpCtrlDataRxLost)

    /**
     * Writes the fields in the same order and widths that deserializeFrom reads them. Bytes
     * produced here decode back to an equal record only when the companion is given the same
     * byteOrder. Unlike the companion methods, this one has no default byte order.
     */
    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(_btClassicHfpAudioFramesSuccess)
        stream.serialize(_btClassicHfpAudioFramesLost)
        stream.serialize(_btClassicA2dpAudioFramesSuccess)
        stream.serialize(_btClassicA2dpBufferUnderflows)
        stream.serialize(_btClassicA2dpBufferOverflows)
        stream.serialize(_bleConnEvtSuccess)
        stream.serialize(_bleConnEvtLost)
        stream.serialize(_dmRxPktSuccess)
        stream.serialize(_dmRxPktLost)
        stream.serialize(_dmAudioFramesSuccess)
        stream.serialize(_dmAudioFramesLost)
        stream.serialize(_sbpPktSuccess)
        stream.serialize(_sbpPktLost)
        stream.serialize(_sbpAudioFramesSuccess)
        stream.serialize(_sbpAudioFramesLost)
        stream.serialize(_sbpBadAudioTransitions)
        stream.serialize(_sbpCtrlDataRxSuccess)
        stream.serialize(_sbpCtrlDataRxLost)

        return stream.getBytes()
    }
}

/*
 * Encodes and decodes a fixed 28-byte record holding two connection-event counters, three groups
 * of a 5-entry channel map followed by a device handle, and a trailing reserved field. Public
 * properties carry the values in signed Kotlin types, and private transient fields hold the same
 * values wrapped as the unsigned wire types. serialize writes those wrappers in declaration order.
 * deserializeFrom reads fields back in that same order. deserializeArrayFrom cuts consecutive
 * 28-byte chunks and decodes each one separately.
 */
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
 * Each property uses a signed type wider than its wire field: Long for 4-byte fields, Int for the
 * 2-byte field and Short for 1-byte fields. A Long can therefore hold every unsigned 32-bit value,
 * and a Short every unsigned 8-bit value.
 */
@Serializable
data class BtLowEnergyRxStatistics(
    val connEvtSuccess: Long,
    val connEvtLost: Long,
    val channelMap0: Array<Short>,
    val deviceHandle0: Short,
    val channelMap1: Array<Short>,
    val deviceHandle1: Short,
    val channelMap2: Array<Short>,
    val deviceHandle2: Short,
    val reserved: Int
) : StructureType {
    @Suppress("NON_EXPORTABLE_TYPE")
    @Transient
    private val _connEvtSuccess: UInt32 = UInt32(connEvtSuccess)
    @Suppress("NON_EXPORTABLE_TYPE")
    @Transient
    private val _connEvtLost: UInt32 = UInt32(connEvtLost)
    @Suppress("NON_EXPORTABLE_TYPE")
    @Transient
    private val _channelMap0: Array<UInt8> = channelMap0.map(::UInt8).toTypedArray()
    @Suppress("NON_EXPORTABLE_TYPE")
    @Transient
    private val _deviceHandle0: UInt8 = UInt8(deviceHandle0)
    @Suppress("NON_EXPORTABLE_TYPE")
    @Transient
    private val _channelMap1: Array<UInt8> = channelMap1.map(::UInt8).toTypedArray()
    @Suppress("NON_EXPORTABLE_TYPE")
    @Transient
    private val _deviceHandle1: UInt8 = UInt8(deviceHandle1)
    @Suppress("NON_EXPORTABLE_TYPE")
    @Transient
    private val _channelMap2: Array<UInt8> = channelMap2.map(::UInt8).toTypedArray()
    @Suppress("NON_EXPORTABLE_TYPE")
    @Transient
    private val _deviceHandle2: UInt8 = UInt8(deviceHandle2)
    @Suppress("NON_EXPORTABLE_TYPE")
    @Transient
    private val _reserved: UInt16 = UInt16(reserved)

    /**
     * The write order fixes the layout. Offsets 0 and 4 hold the counters. Bytes 8–12 hold map0
     * and byte 13 holds handle0. Bytes 14–18 hold map1 and byte 19 holds handle1. Bytes 20–24 hold
     * map2 and byte 25 holds handle2. Bytes 26–27 hold reserved, for 28 bytes in total.
     */
    override fun serialize(byteOrder: ByteOrder) = StreamSerializableStream(byteOrder = byteOrder).run {
        serialize(_connEvtSuccess)
        serialize(_connEvtLost)
        serializeArray(_channelMap0, 5)
        serialize(_deviceHandle0)
        serializeArray(_channelMap1, 5)
        serialize(_deviceHandle1)
        serializeArray(_channelMap2, 5)
        serialize(_deviceHandle2)
        serialize(_reserved)
        getBytes()
    }

    // Channel maps are compared by content, not by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BtLowEnergyRxStatistics

        if (connEvtSuccess != other.connEvtSuccess) return false
        if (connEvtLost != other.connEvtLost) return false
        if (!channelMap0.contentEquals(other.channelMap0)) return false
        if (deviceHandle0 != other.deviceHandle0) return false
        if (!channelMap1.contentEquals(other.channelMap1)) return false
        if (deviceHandle1 != other.deviceHandle1) return false
        if (!channelMap2.contentEquals(other.channelMap2)) return false
        if (deviceHandle2 != other.deviceHandle2) return false
        return reserved == other.reserved
    }

    /**
     * This uses contentHashCode for the arrays, so objects that are equal under equals also get
     * equal hashes. The default data-class hashCode would hash arrays by identity.
     */
    override fun hashCode(): Int {
        var result = connEvtSuccess.hashCode()
        result = 31 * result + connEvtLost.hashCode()
        result = 31 * result + channelMap0.contentHashCode()
        result = 31 * result + deviceHandle0.hashCode()
        result = 31 * result + channelMap1.contentHashCode()
        result = 31 * result + deviceHandle1.hashCode()
        result = 31 * result + channelMap2.contentHashCode()
        result = 31 * result + deviceHandle2.hashCode()
        result = 31 * result + reserved.hashCode()
        return result
    }

    companion object {
        /**
         * 4 + 4 + 3 × (5 + 1) + 2 = 28. This must match the serialize layout, because
         * deserializeArrayFrom advances by exactly this many bytes per record.
         */
        const val SERIALIZED_BYTE_COUNT = 28
        const val CHANNEL_MAP0_COUNT = 5
        const val CHANNEL_MAP1_COUNT = 5
        const val CHANNEL_MAP2_COUNT = 5

        /**
         * The shared stream advances with each read, so the field reads must stay in serialize
         * order. The byteOrder must match the one used when writing, because the default is little
         * endian regardless of how the bytes were produced.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BtLowEnergyRxStatistics {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return BtLowEnergyRxStatistics(
                connEvtSuccess = com.galvemex.communicationtypes.controller.internal.UInt32.deserializeFrom(stream).get(),
                connEvtLost = com.galvemex.communicationtypes.controller.internal.UInt32.deserializeFrom(stream).get(),
                channelMap0 = com.galvemex.communicationtypes.controller.internal.UInt8.deserializeArrayFrom(stream, 5).get(),
                deviceHandle0 = com.galvemex.communicationtypes.controller.internal.UInt8.deserializeFrom(stream).get(),
                channelMap1 = com.galvemex.communicationtypes.controller.internal.UInt8.deserializeArrayFrom(stream, 5).get(),
                deviceHandle1 = com.galvemex.communicationtypes.controller.internal.UInt8.deserializeFrom(stream).get(),
                channelMap2 = com.galvemex.communicationtypes.controller.internal.UInt8.deserializeArrayFrom(stream, 5).get(),
                deviceHandle2 = com.galvemex.communicationtypes.controller.internal.UInt8.deserializeFrom(stream).get(),
                reserved = com.galvemex.communicationtypes.controller.internal.UInt16.deserializeFrom(stream).get()
            )
        }
        /**
         * Each repeat takes the next SERIALIZED_BYTE_COUNT bytes and decodes them with a fresh
         * stream. For count 2, bytes 0–27 form the first record and bytes 28–55 form the second.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BtLowEnergyRxStatistics> = buildList {
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) { add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)) }
        }.toTypedArray()
    }
}

/*
 * Packs four signed byte thresholds (RSSI and PER, each for switching between EDE and ED) into a
 * fixed four-byte record and reads them back. Each value is wrapped in SInt8 when the object is
 * built. serialize writes those wrappers in declaration order through a StreamSerializableStream,
 * and deserializeFrom reads them in the same order, so the field order is the wire layout.
 * deserializeArrayFrom splits a buffer into four-byte chunks and decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Structure type BtClassicHfpTxSideSwitchThresholds
 *
 * @property rssiEdeToEd The RSSI threshold to switch from EDE to ED
 * @property rssiEdToEde The RSSI threshold to switch from ED to EDE
 * @property perEdeToEd The PER threshold to switch from EDE to ED
 * @property perEdToEde The PER threshold to switch from ED to EDE
 * */
@Serializable
data class BtClassicHfpTxSideSwitchThresholds(
    val rssiEdeToEd: Byte,
    val rssiEdToEde: Byte,
    val perEdeToEd: Byte,
    val perEdToEde: Byte
) : StructureType {

    @Transient
    private val _rssiEdeToEd = SInt8(rssiEdeToEd)
    @Transient
    private val _rssiEdToEde = SInt8(rssiEdToEde)
    @Transient
    private val _perEdeToEd = SInt8(perEdeToEd)
    @Transient
    private val _perEdToEde = SInt8(perEdToEde)

    /**
     * The write order here must match the read order in deserializeFrom, or values land in the
     * wrong fields.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(_rssiEdeToEd)
        stream.serialize(_rssiEdToEde)
        stream.serialize(_perEdeToEd)
        stream.serialize(_perEdToEde)

        return stream.bytes
    }

    companion object {
        /**
         * Four fields of one signed byte each; deserializeArrayFrom uses this as the chunk size.
         */
        const val SERIALIZED_BYTE_COUNT = 4

        /**
         * Reads only the first four fields' worth of bytes. Any later bytes are ignored.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BtClassicHfpTxSideSwitchThresholds {
            val stream = StreamSerializableStream(bytes, byteOrder)

            val rssiEdeToEd = SInt8.deserializeFrom(stream).get()
            val rssiEdToEde = SInt8.deserializeFrom(stream).get()
            val perEdeToEd = SInt8.deserializeFrom(stream).get()
            val perEdToEde = SInt8.deserializeFrom(stream).get()

            return BtClassicHfpTxSideSwitchThresholds (
                rssiEdeToEd = rssiEdeToEd,
                rssiEdToEde = rssiEdToEde,
                perEdeToEd = perEdeToEd,
                perEdToEde = perEdToEde
            )
        }

        /**
         * For count = 3, the chunks are taken as bytes 0–3, 4–7 and 8–11. A count of 0 returns an
         * empty array.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BtClassicHfpTxSideSwitchThresholds> {
            val items: MutableList<BtClassicHfpTxSideSwitchThresholds> = mutableListOf()

            val stream = StreamSerializableStream(bytes, byteOrder)

            for (i in 0 until count) {
                items.add(BtClassicHfpTxSideSwitchThresholds.deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return items.toTypedArray()
        }
    }
}

/*
 * Converts a sensor self test result made of four pass/fail flags to and from bytes, and back
 * again. Each Boolean is wrapped in a Bool8, and serialize writes the four wrappers in constructor
 * order. deserializeFrom reads them back in that same order, so both methods must change together.
 * deserializeArrayFrom cuts a buffer into fixed-size records and decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Self test result of the receiver's sensors.
 *
 * @param accelerometerI2cCommunicationOk Accelerometer I2C communication status.
 * @param accelerometerSelftestOk Accelerometer test status.
 * @param ppgI2cCommunicationOk PPG I2C communication status.
 * @param ppgSelftestOk PPG test status.
 */
@Serializable
data class ReceiverSensorSelfTestResultAccPpg(
    val accelerometerI2cCommunicationOk: Boolean,
    val accelerometerSelftestOk: Boolean,
    val ppgI2cCommunicationOk: Boolean,
    val ppgSelftestOk: Boolean
) : StructureType {
    /**
     * Transient keeps these wrappers out of kotlinx serialization. They are built once from the
     * constructor values and are used only by serialize.
     */
    @Transient
    private val _accelerometerI2cCommunicationOk = Bool8(accelerometerI2cCommunicationOk)
    @Transient
    private val _accelerometerSelftestOk = Bool8(accelerometerSelftestOk)
    @Transient
    private val _ppgI2cCommunicationOk = Bool8(ppgI2cCommunicationOk)
    @Transient
    private val _ppgSelftestOk = Bool8(ppgSelftestOk)
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val rawData = StreamSerializableStream(byteOrder = byteOrder)
        // The order of these calls defines the byte layout and must match the read order in
        // deserializeFrom.
        rawData.serialize(_accelerometerI2cCommunicationOk)
        rawData.serialize(_accelerometerSelftestOk)
        rawData.serialize(_ppgI2cCommunicationOk)
        rawData.serialize(_ppgSelftestOk)
        return rawData.getBytes()
    }

    companion object {
        /**
         * Bytes per record when deserializeArrayFrom slices a buffer. It must equal what serialize
         * writes for the four Bool8 fields.
         */
        const val SERIALIZED_BYTE_COUNT = 4
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ReceiverSensorSelfTestResultAccPpg {
            val rawData = StreamSerializableStream(bytes, byteOrder)
            val accelerometerI2cCommunicationOk = Bool8.deserializeFrom(rawData).get()
            val accelerometerSelftestOk = Bool8.deserializeFrom(rawData).get()
            val ppgI2cCommunicationOk = Bool8.deserializeFrom(rawData).get()
            val ppgSelftestOk = Bool8.deserializeFrom(rawData).get()
            return ReceiverSensorSelfTestResultAccPpg(accelerometerI2cCommunicationOk =
                    accelerometerI2cCommunicationOk, accelerometerSelftestOk = accelerometerSelftestOk,
                    ppgI2cCommunicationOk = ppgI2cCommunicationOk, ppgSelftestOk =
                    ppgSelftestOk)
        }

        /**
         * With count 3, the loop takes three slices of four bytes each and decodes each slice with
         * its own stream. A count of 0 returns an empty array, and bytes after the last slice are
         * ignored.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
                Array<ReceiverSensorSelfTestResultAccPpg> {
            val elements = mutableListOf<ReceiverSensorSelfTestResultAccPpg>()
            val rawData = StreamSerializableStream(bytes, byteOrder)
            for (index in 0 until count) {
                val remainingData = rawData.getBytes(SERIALIZED_BYTE_COUNT)
                elements.add(deserializeFrom(remainingData, byteOrder))
            }
            return elements.toTypedArray()
        }
    }
}

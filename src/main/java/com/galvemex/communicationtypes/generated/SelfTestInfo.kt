/*
 * Converts three Byte fields to and from a fixed 3-byte record, one SInt8 each, in the order
 * feedbackGain, microphoneMismatch, beamformerDeltaRollOff. The kotlinx-visible properties and the
 * transient wrappers hold the same values. Only the wrappers are used for byte output. The
 * companion reads single records or back-to-back arrays of them.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SelfTestInfo(val feedbackGain: Byte, val microphoneMismatch: Byte, val beamformerDeltaRollOff: Byte) : StructureType {
    /**
     * These wrappers are built once at construction and left out of kotlinx serialization, which
     * uses the plain Byte properties instead.
     */
    @Transient
    private val _feedbackGain = SInt8(feedbackGain)
    @Transient
    private val _microphoneMismatch = SInt8(microphoneMismatch)
    @Transient
    private val _beamformerDeltaRollOff = SInt8(beamformerDeltaRollOff)

    /**
     * This write order sets the byte layout and must match the read order in deserializeFrom.
     * Swapping two writes would swap those fields when the record is read back.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serializableStream = StreamSerializableStream(byteOrder = byteOrder)
        serializableStream.serialize(_feedbackGain)
        serializableStream.serialize(_microphoneMismatch)
        serializableStream.serialize(_beamformerDeltaRollOff)
        return serializableStream.bytes
    }

    companion object {
        /**
         * One byte per field. deserializeArrayFrom asks for 3 bytes per item, so a count of 2 uses
         * 6 bytes.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 3

        /**
         * byteOrder defaults to little endian here, while serialize has no default.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder:ByteOrder = ByteOrder.LITTLE_ENDIAN): SelfTestInfo {
            val serializableStream = StreamSerializableStream(bytes, byteOrder)

            val feedbackGain = SInt8.deserializeFrom(serializableStream).get()
            val microphoneMismatch = SInt8.deserializeFrom(serializableStream).get()
            val beamformerDeltaRollOff = SInt8.deserializeFrom(serializableStream).get()

            return SelfTestInfo(feedbackGain, microphoneMismatch, beamformerDeltaRollOff)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder:ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<SelfTestInfo> {
            val mutableItems = mutableListOf<SelfTestInfo>()
            val serializableStream = StreamSerializableStream(bytes, byteOrder)

            // Each slice goes to deserializeFrom, which builds its own stream over just those 3
            // bytes.
            repeat(count) {
                mutableItems.add(SelfTestInfo.deserializeFrom(serializableStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return mutableItems.toTypedArray()
        }
    }
}

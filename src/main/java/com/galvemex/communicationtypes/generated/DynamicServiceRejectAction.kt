package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The payload of the DynamicServiceRejectAction device object.
 * The fields of the structure have the following meaning:
 * - `randId`: The ID determines which service will be rejected. Expected to match one of the ongoing services.
 * - `silent`: Indicates whether the device creates an audible rejection message.
 */
@ExperimentalUnsignedTypes
@ExperimentalUInt16
@Serializable
data class DynamicServiceRejectAction(
    val randId: Int,
    val silent: Boolean
) : StructureType {
    /**
     * Fields are written in the same order deserializeFrom reads them back: randId first, then
     * silent.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val _stream = StreamSerializableStream(byteOrder = byteOrder)
        _stream.serialize(_randId)
        _stream.serialize(_silent)

        return _stream.bytes
    }

    @Transient
    private val _randId: UInt16 = UInt16(randId)
    @Transient
    private val _silent: Bool8 = Bool8(silent)

    companion object {

        /**
         * The serialized byte size of the structure.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 3

        // Both fields are read from the start of the stream in write order; byte order defaults to
        // little-endian.
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DynamicServiceRejectAction {
            val _stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            return DynamicServiceRejectAction(
                randId = UInt16.deserializeFrom(_stream).get(),
                silent = Bool8.deserializeFrom(_stream).get()
            )
        }

        // Each element takes the next SERIALIZED_BYTE_COUNT bytes of one shared stream, so count 2
        // reads bytes 0-2, then 3-5. A count of 0 gives an empty array.
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DynamicServiceRejectAction> {
            val _result = ArrayList<DynamicServiceRejectAction>()
            val _stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)

            repeat(count) {
                _result.add(
                    element = deserializeFrom(bytes = _stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder = byteOrder)
                )
            }

            return _result.toTypedArray()
        }
    }
}

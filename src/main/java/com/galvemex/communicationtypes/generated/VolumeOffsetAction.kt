package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializable
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class VolumeOffsetAction(
    val silent: Boolean,
    val step: Byte
) : StructureType {
    /**
     * @suppress
     */
    @Transient
    private val _silent = Bool8(silent)
    /**
     * @suppress
     */
    @Transient
    private val _step = SInt8(step)

    /**
     * @return a byte sequence representation of a VolumeOffsetAction with the given [byteOrder]
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        // The return inside also exits serialize directly, so the block never completes normally.
        StreamSerializableStream(byteOrder = byteOrder).also { out ->
            out.serialize(_silent as StreamSerializable)
            // Field order here must match deserializeFrom, with silent first and step second, or
            // round trips swap values.
            out.serialize(_step as StreamSerializable)
            return out.getBytes()
        }
    }

    companion object {
        /**
         * The number of bytes needed to represent this type in serialized form
         */
        const val SERIALIZED_BYTE_COUNT = 2

        /**
         * @return an instance of VolumeOffsetAction from the given [bytes] using the given [byteOrder]
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): VolumeOffsetAction {
            // Reads from the start of bytes. Any bytes after the first two are ignored.
            StreamSerializableStream(bytes, byteOrder).also { out ->
                return VolumeOffsetAction(
                    silent = Bool8.deserializeFrom(out).get(),
                    step = SInt8.deserializeFrom(out).get()
                )
            }
        }

        /**
         * @return an array of VolumeOffsetAction from the given [bytes] using the given arguments
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<VolumeOffsetAction> {
            // Each element consumes the next SERIALIZED_BYTE_COUNT bytes of one shared stream
            val stream = StreamSerializableStream(bytes, byteOrder)
            // A count of zero gives an empty array. Each element takes the next two bytes of the
            // shared stream, so count 3 reads bytes 0 to 5.
            return (0 until count).map {
                deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
            }.toTypedArray()
        }
    }
}

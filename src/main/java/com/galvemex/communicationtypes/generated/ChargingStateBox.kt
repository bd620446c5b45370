package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Charging state box.
 *
 * @property chargingState The charging state.
 */
@Serializable
public data class ChargingStateBox(public val chargingState: ChargingState) : StructureType {
    public companion object {
        /**
         * Number of bytes required to serialize this structure type.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        /**
         * Deserialize an instance of [ChargingStateBox] from an [Array] of [Byte].
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
            ChargingStateBox {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Reads the single Enum8 byte and maps its value to a ChargingState.
            val chargingState: ChargingState = Enum8.deserializeFrom(stream).get().let { enum8 ->
                ChargingState.createFromValue(enum8)
            }

            return ChargingStateBox(
                chargingState
            )
        }

        /**
         * Deserialize a [Array] of [ChargingStateBox] from an [Array] of [Byte].
         */
        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            numberOfElements: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<ChargingStateBox> {
            val result = mutableListOf<ChargingStateBox>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until numberOfElements) {
                // Each element is read from its own slice of SERIALIZED_BYTE_COUNT bytes taken in
                // turn from the shared stream, so three elements use bytes 0, 1 and 2. A count of
                // zero gives an empty array.
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }
    }

    /**
     * Marked transient so kotlinx.serialization writes only chargingState; this Enum8 form is what
     * serialize writes to bytes.
     */
    @Transient
    private val _chargingState = chargingState.let { oc ->
        Enum8(oc.value)
    }

    /**
     * Serializes this structure type to an [Array] of [Byte].
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_chargingState)
        return stream.bytes
    }
}

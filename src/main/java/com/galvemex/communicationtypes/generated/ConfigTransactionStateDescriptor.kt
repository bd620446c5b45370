/*
 * Converts a configuration-transaction state and a transaction id to and from bytes in a chosen
 * byte order. Construction wraps both values in wire-form holders, serialize writes them state
 * first, and deserializeFrom reads them back in the same order to rebuild the class.
 * deserializeArrayFrom repeats this over fixed-size slices.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class ConfigTransactionStateDescriptor(
    public val ctaState: ConfigTransactionState,
    public val transactionId: Int
) : StructureType {
    @Transient
    private val _ctaState: Enum8 = Enum8(ctaState.value)
    @Transient
    private val _transactionId: UInt16 = UInt16(transactionId)

    /**
     * The state is written before the id, and deserializeFrom reads them in that order, so
     * changing either side breaks round trips.
     */
    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream: StreamSerializableStream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_ctaState)
        stream.serialize(_transactionId)
        return stream.bytes
    }

    public companion object {
        /**
         * Size of each slice deserializeArrayFrom cuts from the input, so it must match what
         * serialize writes.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 3

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder =
                ByteOrder.LITTLE_ENDIAN): ConfigTransactionStateDescriptor {
            val stream: StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)
            val ctaState: ConfigTransactionState =
                    ConfigTransactionState.Companion.createFromValue(Enum8.deserializeFrom(stream).get())
            val transactionId: Int = UInt16.deserializeFrom(stream).get()
            val result: ConfigTransactionStateDescriptor =
                    ConfigTransactionStateDescriptor(ctaState,transactionId)
            return result
        }

        /**
         * Each pass takes the next SERIALIZED_BYTE_COUNT bytes, e.g. count 2 decodes bytes 0–2
         * then 3–5, each slice with a fresh stream.
         */
        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<ConfigTransactionStateDescriptor> {
            val result: MutableList<ConfigTransactionStateDescriptor> =
                    mutableListOf<ConfigTransactionStateDescriptor>()
            val stream: StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }
    }
}

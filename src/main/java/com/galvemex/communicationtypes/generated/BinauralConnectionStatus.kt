/*
 * Carries one connection flag as a one-byte structure. serialize writes the Bool8 wrapper through
 * a StreamSerializableStream, and deserializeFrom reads it back with the same byte order.
 * deserializeArrayFrom cuts a packed buffer into chunks of SERIALIZED_BYTE_COUNT bytes and decodes
 * each chunk in turn. Kotlinx serialization sees only isConnected, because the Bool8 field is
 * marked transient.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BinauralConnectionStatus(
    val isConnected: Boolean
) : StructureType {
    companion object {
        /**
         * Each element uses one byte, so deserializeArrayFrom takes one byte per element from the
         * stream and three statuses use bytes 0, 1 and 2.
         */
        const val SERIALIZED_BYTE_COUNT = 1

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): BinauralConnectionStatus {
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            return BinauralConnectionStatus(
                isConnected = Bool8.deserializeFrom(stream = stream).get()
            )
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>, arrayCount: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<BinauralConnectionStatus> {
            val result = mutableListOf<BinauralConnectionStatus>()
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            // With an arrayCount of zero the loop never runs and the result is an empty array;
            // each element is decoded with the caller's byteOrder.
            repeat(times = arrayCount) {
                result.add(
                    element = deserializeFrom(
                        bytes = stream.getBytes(BinauralConnectionStatus.SERIALIZED_BYTE_COUNT),
                        byteOrder = byteOrder
                    )
                )
            }
            return result.toTypedArray()
        }
    }

    // Wire representation only; not part of the serial form
    @Transient
    private val _isConnected = Bool8(value = isConnected)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_isConnected)
        return stream.getBytes()
    }
}

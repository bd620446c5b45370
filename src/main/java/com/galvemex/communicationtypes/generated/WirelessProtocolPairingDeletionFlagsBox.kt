/*
 * Wraps a pairing-deletion flags value as a one-byte structure that converts to and from raw
 * bytes. deserializeFrom reads one Enum8 from a stream over the input and rebuilds the flags
 * through createFromValue. deserializeArrayFrom cuts a shared stream into fixed-size chunks and
 * decodes each one in order. serialize writes the Enum8 field built at construction into a fresh
 * stream. kotlinx serialization encodes only the flags, through
 * WirelessProtocolPairingDeletionFlagsSerializer, and leaves the Enum8 field out.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializable
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class WirelessProtocolPairingDeletionFlagsBox(
    @Serializable(with = WirelessProtocolPairingDeletionFlagsSerializer::class) val wirelessProtocolPairingDeletionFlags: WirelessProtocolPairingDeletionFlags,
) : StructureType {

    companion object {
        /**
         * Byte width of one box and the stride used by deserializeArrayFrom, so a count of 3
         * consumes 3 bytes from the input.
         */
        const val SERIALIZED_BYTE_COUNT = 1u

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): WirelessProtocolPairingDeletionFlagsBox {
            val stream = StreamSerializableStream(bytes, byteOrder = byteOrder)

            return WirelessProtocolPairingDeletionFlagsBox(
                wirelessProtocolPairingDeletionFlags = WirelessProtocolPairingDeletionFlags.createFromValue(
                    Enum8.deserializeFrom(stream).get()
                )
            )
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<WirelessProtocolPairingDeletionFlagsBox> {
            val wirelessProtocolPairingDeletionFlagsBoxes = mutableListOf<WirelessProtocolPairingDeletionFlagsBox>()
            val stream = StreamSerializableStream(bytes, byteOrder = byteOrder)

            // Each pass takes the next SERIALIZED_BYTE_COUNT bytes from the same stream, so
            // elements come out in input order; a count of 0 returns an empty array.
            for (i in 0..<count) {
                wirelessProtocolPairingDeletionFlagsBoxes.add(
                    WirelessProtocolPairingDeletionFlagsBox.deserializeFrom(
                        stream.getBytes(SERIALIZED_BYTE_COUNT.toInt()),
                        byteOrder
                    )
                )
            }

            return wirelessProtocolPairingDeletionFlagsBoxes.toTypedArray()
        }
    }

    // Wire representation of the flags; not part of the serialized form
    @Transient
    private val _wirelessProtocolPairingDeletionFlags: Enum8 = Enum8(wirelessProtocolPairingDeletionFlags.value)


    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(_wirelessProtocolPairingDeletionFlags)

        return stream.getBytes()
    }
}

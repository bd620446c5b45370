package com.galvemex.communicationtypes.generated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object WirelessProtocolPairingDeletionFlagsSerializer : KSerializer<WirelessProtocolPairingDeletionFlags> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("WirelessProtocolPairingDeletionFlags", PrimitiveKind.STRING)

    /**
     * Encodes the value as decimal text. deserialize parses that text back with toShort, so both
     * sides must agree on the format.
     */
    override fun serialize(encoder: Encoder, value: WirelessProtocolPairingDeletionFlags) {
        encoder.encodeString(value.value.toString())
    }

    /**
     * Expects a decimal string that fits a Short. Any other text makes toShort throw
     * NumberFormatException.
     */
    override fun deserialize(decoder: Decoder): WirelessProtocolPairingDeletionFlags {
        return WirelessProtocolPairingDeletionFlags(decoder.decodeString().toShort())
    }
}

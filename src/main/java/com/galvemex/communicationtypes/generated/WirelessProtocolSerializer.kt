/*
 * Lets kotlinx serialization carry a WirelessProtocol as a string primitive, as the STRING
 * descriptor declares, rather than as a structure. Reading rebuilds the value through its
 * constructor from the parsed Short. Text that is not numeric or lies outside the Short range
 * makes toShort throw NumberFormatException.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object WirelessProtocolSerializer : KSerializer<WirelessProtocol> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("WirelessProtocol", PrimitiveKind.STRING)

    /**
     * Stored as the value's decimal text and read back with toShort, so the two must stay
     * consistent.
     */
    override fun serialize(encoder: Encoder, value: WirelessProtocol) {
        encoder.encodeString(value.value.toString())
    }

    override fun deserialize(decoder: Decoder): WirelessProtocol {
        return WirelessProtocol(decoder.decodeString().toShort())
    }
}

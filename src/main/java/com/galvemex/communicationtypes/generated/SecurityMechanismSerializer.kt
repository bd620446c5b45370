/*
 * Encodes a SecurityMechanism as the decimal string of its first component and parses it back with
 * toShort, so a mechanism built from 5 travels as "5". A string that is not numeric or is out of
 * Short range makes deserialize throw NumberFormatException.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SecurityMechanismSerializer : KSerializer<SecurityMechanism> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("SecurityMechanism", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: SecurityMechanism) {
        encoder.encodeString(value.component1().toString())
    }

    override fun deserialize(decoder: Decoder): SecurityMechanism =
        SecurityMechanism(decoder.decodeString().toShort())
}

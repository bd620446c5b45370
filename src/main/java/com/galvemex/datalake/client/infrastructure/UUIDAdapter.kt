/*
 * Carries java.util.UUID as a JSON string for kotlinx serialization; Serializer registers it for
 * fields marked @Contextual.
 */
package com.galvemex.datalake.client.infrastructure

import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a UUID as its canonical 36-character text. Text that is not a UUID throws
 * IllegalArgumentException on decoding.
 */
object UUIDAdapter : KSerializer<UUID> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("UUID", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: UUID) {
        // toString gives lowercase hex, so a UUID decoded from uppercase text is written back in
        // lowercase.
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): UUID {
        return UUID.fromString(decoder.decodeString())
    }
}

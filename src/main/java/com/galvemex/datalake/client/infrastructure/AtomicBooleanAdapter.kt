/*
 * Maps an AtomicBoolean to a plain boolean. Encoding writes the value read at that moment, and
 * decoding wraps the boolean in a new AtomicBoolean, so the instance that was encoded is never the
 * one that comes back.
 */
package com.galvemex.datalake.client.infrastructure

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AtomicBooleanAdapter : KSerializer<AtomicBoolean> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("AtomicBoolean", PrimitiveKind.BOOLEAN)

    override fun serialize(encoder: Encoder, value: AtomicBoolean) {
        // A single get() snapshot is written, so a change made after this call does not reach the
        // output.
        encoder.encodeBoolean(value.get())
    }

    override fun deserialize(decoder: Decoder): AtomicBoolean {
        return AtomicBoolean(decoder.decodeBoolean())
    }
}

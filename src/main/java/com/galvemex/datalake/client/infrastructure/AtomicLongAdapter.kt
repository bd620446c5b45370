/*
 * Maps an AtomicLong to a plain long. Encoding writes the value read at that moment, and decoding
 * wraps the long in a new AtomicLong instance.
 */
package com.galvemex.datalake.client.infrastructure

import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AtomicLongAdapter : KSerializer<AtomicLong> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("AtomicLong", PrimitiveKind.LONG)

    override fun serialize(encoder: Encoder, value: AtomicLong) {
        // A single get() snapshot is written, so later concurrent updates are not included.
        encoder.encodeLong(value.get())
    }

    override fun deserialize(decoder: Decoder): AtomicLong {
        return AtomicLong(decoder.decodeLong())
    }
}

/*
 * Maps an AtomicInteger to a plain int. Encoding writes its current value, and decoding builds a
 * new AtomicInteger from the decoded int rather than reusing any existing counter.
 */
package com.galvemex.datalake.client.infrastructure

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AtomicIntegerAdapter : KSerializer<AtomicInteger> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("AtomicInteger", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: AtomicInteger) {
        // A single get() snapshot is written, so concurrent increments after this read are not
        // included.
        encoder.encodeInt(value.get())
    }

    override fun deserialize(decoder: Decoder): AtomicInteger {
        return AtomicInteger(decoder.decodeInt())
    }
}

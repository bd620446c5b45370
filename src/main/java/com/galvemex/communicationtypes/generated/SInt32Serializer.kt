/*
 * Lets kotlinx.serialization write an SInt32 wrapper as a plain Int primitive and rebuild the
 * wrapper from the decoded Int, so formats see a number rather than an object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.internal.SInt32
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object SInt32Serializer : KSerializer<SInt32> {
  /**
   * Written as the signed Int the wire type holds.
   */
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("SInt32", PrimitiveKind.INT)

  override fun serialize(encoder: Encoder, value: SInt32) {
    encoder.encodeInt(value.get())
  }

  /**
   * Decoding wraps the Int directly, so any Int a format yields becomes an SInt32.
   */
  override fun deserialize(decoder: Decoder): SInt32 = SInt32(decoder.decodeInt())
}

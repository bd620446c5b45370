/*
 * Encodes MuteFlags as the decimal text of its raw Short and parses it back, so formats see a
 * primitive string.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object MuteFlagsSerializer : KSerializer<MuteFlags> {
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("MuteFlags", PrimitiveKind.STRING)

  override fun serialize(encoder: Encoder, value: MuteFlags) {
    encoder.encodeString(value.value.toString())
  }

  /**
   * Non-numeric or out-of-range text throws NumberFormatException; "3" gives acoustic and electric
   * mute together.
   */
  override fun deserialize(decoder: Decoder): MuteFlags = MuteFlags(decoder.decodeString().toShort())
}

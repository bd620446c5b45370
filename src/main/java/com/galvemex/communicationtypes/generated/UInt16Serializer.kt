/*
 * Lets kotlinx.serialization carry a UInt16 wrapper as a plain Int primitive, unwrapping it on
 * write and building a new wrapper on read.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object UInt16Serializer : KSerializer<UInt16> {
  /**
   * Written as an Int, because values up to 65535 do not fit a Short.
   */
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("UInt16", PrimitiveKind.INT)

  override fun serialize(encoder: Encoder, value: UInt16) {
    // get() returns the stored value as an Int, so 65535 goes out as the Int 65535, not as a
    // negative Short.
    encoder.encodeInt(value.get())
  }

  /**
   * An Int outside 0..65535 throws IllegalArgumentException in the UInt16 constructor.
   */
  override fun deserialize(decoder: Decoder): UInt16 = UInt16(decoder.decodeInt())
}

/*
 * Lets kotlinx serialization write a GestureActionCategory as a string primitive holding the text
 * of its first component. It reads one back by parsing that string as a Short and passing the
 * number to the constructor.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object GestureActionCategorySerializer : KSerializer<GestureActionCategory> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "GestureActionCategory", PrimitiveKind.STRING
    )

    override fun serialize(encoder: Encoder, value: GestureActionCategory) {
        encoder.encodeString(value.component1().toString())
    }

    /**
     * Text that is not a valid Short, such as "abc" or "40000", makes toShort throw
     * NumberFormatException.
     */
    override fun deserialize(decoder: Decoder): GestureActionCategory {
        val value = decoder.decodeString()
        return GestureActionCategory(value.toShort())
    }
}

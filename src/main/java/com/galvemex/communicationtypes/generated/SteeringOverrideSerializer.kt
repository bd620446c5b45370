/*
 * Converts SteeringOverride to and from a string holding its Short value, so formats see it as a
 * primitive string rather than a structure.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SteeringOverrideSerializer : KSerializer<SteeringOverride> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("SteeringOverride", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: SteeringOverride) {
        // Written as the decimal text of the value, which toShort can read back.
        encoder.encodeString(value.value.toString())
    }

    override fun deserialize(decoder: Decoder): SteeringOverride {
        val value = decoder.decodeString()
        // toShort throws NumberFormatException on non-numeric or out-of-range text, for example
        // "40000", which exceeds Short's maximum of 32767.
        return SteeringOverride(value.toShort())
    }
}

/*
 * Encodes BatteryCompatibilityFlags as the decimal text of its Short value and parses that text
 * back. Flags therefore travel as strings such as "3" rather than as numbers, with the descriptor
 * declaring STRING to match.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BatteryCompatibilityFlagsSerializer : KSerializer<BatteryCompatibilityFlags> {
    override val descriptor = PrimitiveSerialDescriptor("BatteryCompatibilityFlags", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: BatteryCompatibilityFlags) {
        encoder.encodeString(value.value.toString())
    }

    override fun deserialize(decoder: Decoder): BatteryCompatibilityFlags {
        // toShort throws NumberFormatException for text that is not a number or lies outside
        // -32768..32767. For example, "40000" or "" fails before any flags object is built.
        val value = decoder.decodeString().toShort()
        return BatteryCompatibilityFlags(value)
    }
}

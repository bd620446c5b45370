/*
 * Carries BigDecimal as a string rather than a number, so the precision and scale of the value
 * survive the round trip.
 */
package com.galvemex.datalake.client.infrastructure

import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BigDecimalAdapter : KSerializer<java.math.BigDecimal> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("BigDecimal", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): java.math.BigDecimal {
        // BigDecimal(String) throws NumberFormatException when the text is not a decimal number.
        return BigDecimal(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: java.math.BigDecimal) {
        // toPlainString avoids exponent notation, so 1E+3 is written as "1000".
        encoder.encodeString(value.toPlainString())
    }
}

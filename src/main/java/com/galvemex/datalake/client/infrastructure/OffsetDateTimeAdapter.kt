/*
 * Lets kotlinx serialization carry java.time.OffsetDateTime as a JSON string; Serializer registers
 * it as the contextual serializer for that type. Both directions use the same ISO_OFFSET_DATE_TIME
 * formatter, so a value written here parses back to an equal OffsetDateTime.
 */
package com.galvemex.datalake.client.infrastructure

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes an OffsetDateTime as ISO-8601 text with its offset, such as "2024-05-01T10:15:30+02:00".
 * The offset is kept as given, not moved to UTC.
 */
object OffsetDateTimeAdapter : KSerializer<OffsetDateTime> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("OffsetDateTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: OffsetDateTime) {
        encoder.encodeString(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value))
    }

    override fun deserialize(decoder: Decoder): OffsetDateTime {
        // Text without an offset, such as "2024-05-01T10:15:30", fails with
        // DateTimeParseException.
        return OffsetDateTime.parse(decoder.decodeString(), DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }
}

/*
 * Lets Gson store OffsetDateTime values as ISO-8601 strings, using toString on write and
 * OffsetDateTime.parse on read, so a written value can be read back.
 */
package com.galvemex.firmwareupdate.datalogging.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.OffsetDateTime

internal class OffsetDateTimeTypeAdapter : JsonSerializer<OffsetDateTime?>,
    JsonDeserializer<OffsetDateTime?> {

    override fun serialize(
        src: OffsetDateTime?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? = src?.let { JsonPrimitive(it.toString()) }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): OffsetDateTime? = json?.asString?.let<String, OffsetDateTime> { OffsetDateTime.parse(it) }
}

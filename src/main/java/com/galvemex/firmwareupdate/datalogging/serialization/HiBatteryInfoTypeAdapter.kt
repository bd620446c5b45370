/*
 * Converts each HiBatteryInfo variant to and from a JsonObject tagged with a "type" string, for
 * registration as a Gson serializer and deserializer. serialize picks a writer by runtime subtype,
 * and deserialize reads the tag and picks the matching reader. A rechargeable battery stores its
 * integer level, and a non-rechargeable one stores its State through the Gson context.
 */
package com.galvemex.firmwareupdate.datalogging.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.galvemex.firmwareupdate.requirements.battery.HiBatteryInfo
import java.lang.reflect.Type

internal class HiBatteryInfoTypeAdapter :
    JsonSerializer<HiBatteryInfo>,
    JsonDeserializer<HiBatteryInfo> {

    /**
     * With no else branch, a new HiBatteryInfo subtype must get a branch here before the code
     * compiles.
     */
    override fun serialize(
        src: HiBatteryInfo,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = when (src) {
        is HiBatteryInfo.Rechargeable -> src.toJsonElement()
        is HiBatteryInfo.NonRechargeable -> src.toJsonElement(context)
    }

    /**
     * The input must be an object with a string "type"; an unknown tag throws
     * IllegalStateException.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): HiBatteryInfo {
        val jsonObject = json.asJsonObject
        val type = jsonObject[KEY_TYPE].asString

        return when (type) {
            TYPE_RECHARGEABLE -> jsonObject.toRechargeable()
            TYPE_NON_RECHARGEABLE -> jsonObject.toNonRechargeable(context)
            else -> error("Unexpected HiBatteryInfo type: $type")
        }
    }

    private fun HiBatteryInfo.Rechargeable.toJsonElement() = JsonObject().apply {
        addProperty(KEY_TYPE, TYPE_RECHARGEABLE)
        addProperty(KEY_LEVEL, level)
    }

    private fun HiBatteryInfo.NonRechargeable.toJsonElement(
        context: JsonSerializationContext
    ) = JsonObject().apply {
        addProperty(KEY_TYPE, TYPE_NON_RECHARGEABLE)
        // state is serialized by its runtime type, while the reader asks for HiBatteryInfo.State,
        // so both sides must agree on its JSON form.
        add(KEY_STATE, context.serialize(state))
    }

    private fun JsonObject.toRechargeable() =
        HiBatteryInfo.Rechargeable(this[KEY_LEVEL].asInt)

    private fun JsonObject.toNonRechargeable(
        context: JsonDeserializationContext
    ) = HiBatteryInfo.NonRechargeable(
        context.deserialize(this[KEY_STATE], HiBatteryInfo.State::class.java)
    )
}

/**
 * These keys are file-private and share no scope with same-named constants in other files.
 */
private const val KEY_TYPE = "type"
private const val KEY_LEVEL = "level"
private const val KEY_STATE = "state"

private const val TYPE_RECHARGEABLE = "rechargeable"
private const val TYPE_NON_RECHARGEABLE = "nonRechargeable"

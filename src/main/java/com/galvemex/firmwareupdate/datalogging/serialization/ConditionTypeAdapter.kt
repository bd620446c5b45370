/*
 * Converts Condition values to and from JSON objects tagged with a "conditionType" discriminator
 * string. serialize picks the tag from the runtime subtype. A hi battery level also nests its
 * battery info, encoded through the Gson context, while a mobile battery level writes only the
 * tag. deserialize reads the tag back and rebuilds the matching value. Any tag it does not know
 * raises an error.
 */
package com.galvemex.firmwareupdate.datalogging.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.galvemex.firmwareupdate.requirements.battery.HiBatteryInfo
import com.galvemex.firmwareupdate.requirements.model.Condition
import java.lang.reflect.Type

/**
 * Written by serialize and read by deserialize, so the tag strings below must stay identical in
 * both directions or stored JSON stops round-tripping.
 */
private const val KEY_CONDITION_TYPE = "conditionType"
private const val KEY_BATTERY_INFO = "batteryInfo"
/**
 * For example, a hi battery condition becomes
 * {"conditionType":"hiBatteryLevel","batteryInfo":{...}}.
 */
private const val CONDITION_HI_BATTERY_LEVEL = "hiBatteryLevel"
private const val CONDITION_MOBILE_BATTERY_LEVEL = "mobileBatteryLevel"

class ConditionTypeAdapter : JsonSerializer<Condition>, JsonDeserializer<Condition> {

    override fun serialize(
        src: Condition,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement = when (src) {
        is Condition.HiBatteryLevel -> src.toJsonElement(context)
        is Condition.MobileBatteryLevel -> src.toJsonElement()
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): Condition {
        val jsonObject = json.asJsonObject
        // Fails if the input is not a JSON object or has no conditionType key, because get returns
        // null for a missing key.
        val conditionType = jsonObject[KEY_CONDITION_TYPE].asString
        return when (conditionType) {
            CONDITION_HI_BATTERY_LEVEL -> jsonObject.toHiBatteryLevel(context)
            // The mobile condition carries no data, so nothing beyond the tag is read.
            CONDITION_MOBILE_BATTERY_LEVEL -> Condition.MobileBatteryLevel
            else -> error("Unexpected condition: $conditionType")
        }
    }

    private fun Condition.HiBatteryLevel.toJsonElement(
        context: JsonSerializationContext
    ): JsonObject {

        val objEntry = JsonObject()
        objEntry.addProperty(KEY_CONDITION_TYPE, CONDITION_HI_BATTERY_LEVEL)
        // Going through the context lets Gson apply whatever adapter or reflection it uses for
        // HiBatteryInfo.
        objEntry.add(
            KEY_BATTERY_INFO,
            context.serialize(batteryInfo, HiBatteryInfo::class.java)
        )
        return objEntry
    }

    private fun Condition.MobileBatteryLevel.toJsonElement(): JsonObject {
        val objEntry = JsonObject()
        objEntry.addProperty(KEY_CONDITION_TYPE, CONDITION_MOBILE_BATTERY_LEVEL)
        return objEntry
    }

    /**
     * Inverse of the hi battery branch of serialize, reading the nested batteryInfo object.
     */
    private fun JsonObject.toHiBatteryLevel(context: JsonDeserializationContext) =
        Condition.HiBatteryLevel(
            batteryInfo = context.deserialize(
                get(KEY_BATTERY_INFO),
                HiBatteryInfo::class.java
            )
        )
}

/*
 * Converts NetworkType values to and from Gson JSON objects, using a "type" string to record which
 * variant was written so it can be rebuilt on read. Serialization writes that tag and, only for
 * Other, its network name. Deserialization reads the tag back and creates the matching variant.
 */
package com.galvemex.firmwareupdate.datalogging.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.galvemex.firmwareupdate.model.NetworkType
import java.lang.reflect.Type

private const val KEY_TYPE = "type"

private const val TYPE_WIFI = "wifi"

private const val TYPE_ETHERNET = "ethernet"

private const val TYPE_CELLULAR = "cellular"

private const val TYPE_OTHER = "other"

private const val KEY_NETWORK_NAME = "networkName"

internal class NetworkTypeTypeAdapter : JsonSerializer<NetworkType>, JsonDeserializer<NetworkType> {
    override fun serialize(
        src: NetworkType,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = JsonObject().apply {
        // This when has no else branch, so a new NetworkType subtype stops this from compiling
        // until it is given a tag.
        val type = when (src) {
            is NetworkType.Wifi -> TYPE_WIFI
            is NetworkType.Ethernet -> TYPE_ETHERNET
            is NetworkType.Cellular -> TYPE_CELLULAR
            is NetworkType.Other -> TYPE_OTHER
        }

        addProperty(KEY_TYPE, type)
        if (src is NetworkType.Other) {
            addProperty(KEY_NETWORK_NAME, src.networkName)
        }
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): NetworkType {
        val jsonObj = json.asJsonObject

        // A missing "type" key gives a null element, and asString then throws. An unknown tag
        // reaches else, which throws IllegalStateException through error.
        return when (val type = jsonObj[KEY_TYPE].asString) {
            TYPE_WIFI -> NetworkType.Wifi
            TYPE_ETHERNET -> NetworkType.Ethernet
            TYPE_CELLULAR -> NetworkType.Cellular
            // Only Other needs networkName. For example, {"type":"other","networkName":"x"} yields
            // Other("x"), and the other tags ignore any extra keys.
            TYPE_OTHER -> NetworkType.Other(jsonObj[KEY_NETWORK_NAME].asString)
            else -> error("Unexpected NetworkType: $type")
        }
    }
}

/*
 * Turns each response body into an ApiResponseResult by checking which top-level key it carries,
 * in a fixed order, rather than by the requested type. Payload bodies pass through toChinookError
 * first, so an in-body error report replaces Success; otherwise the adapter's own Gson decodes the
 * payload. Bodies with only errorCode or dateTime become GenericError, and any other shape throws
 * JsonParseException.
 */
package com.galvemex.firmwareupdate.network

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.model.firmwareavailability.FirmwareUpdateAvailability
import com.galvemex.firmwareupdate.model.firmwareupdatedata.NewFirmwareUpdateData
import java.lang.reflect.Type

/**
 * The default Gson has no adapters registered, so decoding payload classes here never re-enters
 * this deserializer.
 */
class ApiResponseAdapter(
    private val gson: Gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
        .create()
) : JsonDeserializer<ApiResponseResult<*>> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ApiResponseResult<*> {
        // Gson throws here if the body is an array or a primitive rather than an object.
        val jsonObject = json.asJsonObject

        return when {
            // The branch order decides mixed bodies: one with both firmwareUpdateId and errorCode
            // is read as a payload.
            jsonObject.has("firmwareUpdateId") -> {
                toChinookError(jsonObject)
                    ?: ApiResponseResult.Success(
                        gson.fromJson(json, NewFirmwareUpdateData::class.java)
                    )
            }

            jsonObject.has("availability") -> {
                toChinookError(jsonObject)
                    ?: ApiResponseResult.Success(
                        gson.fromJson(json, FirmwareUpdateAvailability::class.java)
                    )
            }

            jsonObject.has("errorCode") -> {
                ApiResponseResult.GenericError(
                    jsonObject["errorCode"].asInt,
                    FirmwareUpdateError.Network(null, emptyList())
                )
            }

            // A body carrying a dateTime but no known payload is reported as a server error
            jsonObject.has("dateTime") -> {
                ApiResponseResult.GenericError(500, FirmwareUpdateError.Network(null, emptyList()))
            }

            else -> throw JsonParseException("Unknown JSON structure")
        }
    }

    private fun toChinookError(jsonObject: JsonObject): ApiResponseResult.ChinookError? {
        if (jsonObject["resultCode"]?.asString != ApiResponseResult.ChinookError.ResultCode.ERROR.value) {
            return null
        }

        // If resultCode is Error but errorCodes is missing or JSON null, this returns null and the
        // caller returns Success; an empty array still yields a ChinookError with no codes.
        val errorCodes = jsonObject["errorCodes"]?.let { element ->
            if (!element.isJsonNull) {
                element.asJsonArray
                    .map { it.asString }
            } else null
        }
        return errorCodes?.let { ApiResponseResult.ChinookError(it) }
    }
}

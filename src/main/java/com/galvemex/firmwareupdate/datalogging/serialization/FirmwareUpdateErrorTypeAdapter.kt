/*
 * Converts each FirmwareUpdateError variant to and from a flat Gson JsonObject whose "errorType"
 * string names the variant, so the class can be registered as a Gson serializer and deserializer.
 * serialize dispatches on the runtime subtype to a private toJsonElement extension for that
 * variant. deserialize reads the discriminator and dispatches to an as...Error extension that
 * rebuilds the variant from its keys. Nested values such as serial number lists, the wrapped Error
 * and the condition map go through the Gson context with the TypeToken fields, so their generic
 * types survive erasure. Both directions share the key and discriminator strings at the bottom, so
 * those strings must stay in step.
 */
package com.galvemex.firmwareupdate.datalogging.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.requirements.model.Condition
import com.galvemex.firmwareupdate.requirements.model.ConditionState
import java.lang.reflect.Type

/**
 * Adapter which allows to serialize and deserialize arbitrary subtypes of
 * `FirmwareUpdateError`.
 */
internal class FirmwareUpdateErrorTypeAdapter :
    JsonSerializer<FirmwareUpdateError>,
    JsonDeserializer<FirmwareUpdateError> {

    /**
     * TypeToken keeps the type arguments that List::class would lose. The same Type objects are
     * used for writing and reading, so a value is read back with the type it was written with.
     */
    private val listOfStringsType: Type = object : TypeToken<List<String?>?>() {}.type
    private val mapOfDeviceToConditionType: Type =
        object : TypeToken<Map<String?, Map<Condition, ConditionState>?>?>() {}.type
    /**
     * Type of the Error wrapped by a Network failure, used for its "error" key in both directions.
     */
    private val errorType: Type = object : TypeToken<Error>() {}.type

    /**
     * The when has no else branch, so a new FirmwareUpdateError subtype will not compile until it
     * gets a branch here. ConnectionFailure and OperationIsInProgress are written with the generic
     * discriminator, so reading them back yields Generic rather than their own type.
     */
    override fun serialize(
        src: FirmwareUpdateError,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = when (src) {
        is FirmwareUpdateError.OperationIsInProgress -> src.toJsonElement(context)
        is FirmwareUpdateError.InvalidAuthToken -> src.toJsonElement(context)
        is FirmwareUpdateError.NoFirmwareLocally -> src.toJsonElement()
        is FirmwareUpdateError.Network -> src.toJsonElement(context)
        is FirmwareUpdateError.ConnectionFailure -> src.toJsonElement(context)
        is FirmwareUpdateError.Generic -> src.toJsonElement(context)
        is FirmwareUpdateError.DeviceConditionsUnsuitable -> src.toJsonElement(context)
        is FirmwareUpdateError.DeviceBricked -> src.toJsonElement()
        is FirmwareUpdateError.MinHiBatteryPercentageBelowThreshold -> src.toJsonElement()
        is FirmwareUpdateError.MinMobileBatteryPercentageBelowThreshold -> src.toJsonElement()
    }

    /**
     * Expects a JSON object with a string errorType. A non-object input throws from asJsonObject,
     * a missing errorType fails on asString, and an unknown value throws IllegalStateException via
     * error(). There are no branches for ConnectionFailure or OperationIsInProgress because
     * serialize never writes a discriminator of their own.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): FirmwareUpdateError {
        val jsonObject = json.asJsonObject
        // This local string shadows the errorType Type field for the rest of this method; the
        // extension functions still see the field.
        val errorType = jsonObject[KEY_ERROR_TYPE].asString

        return when (errorType) {
            ERROR_MIN_HI_BATTERY_THRESHOLD -> jsonObject.asMinHiBatteryPercentageBelowThresholdError()
            ERROR_MIN_MOBILE_BATTERY_THRESHOLD ->
                jsonObject.asMinMobileBatteryPercentageBelowThresholdError()
            ERROR_DEVICE_BRICKED -> jsonObject.asDeviceBrickedError()
            ERROR_GENERIC -> jsonObject.asGenericError(context)
            ERROR_DEVICE_CONDITIONS_UNSUITABLE -> jsonObject.asDeviceConditionsUnsuitableError(context)
            ERROR_INVALID_AUTH_TOKEN -> jsonObject.asInvalidAuthTokenError(context)
            ERROR_NO_FIRMWARE_LOCALLY -> jsonObject.asNoFirmwareLocallyError()
            ERROR_NETWORK -> jsonObject.asNetworkError(context)
            else -> error("Unexpected error type: $errorType")
        }
    }

    private fun JsonObject.asInvalidAuthTokenError(
        context: JsonDeserializationContext
    ): FirmwareUpdateError.InvalidAuthToken {
        val values = context.deserialize<List<String?>>(
            this[KEY_SERIAL_NUMBERS],
            listOfStringsType
        )
        // serialize writes the whole serialNumberList, but only its first entry reaches the
        // constructor: ["A1","B2"] comes back as "A1", and an empty list comes back as null.
        return FirmwareUpdateError.InvalidAuthToken(values.firstOrNull())
    }

    /**
     * Both keys must hold strings; a missing key or a JSON null written for a null value throws on
     * asString.
     */
    private fun JsonObject.asNoFirmwareLocallyError(): FirmwareUpdateError.NoFirmwareLocally {
        return FirmwareUpdateError.NoFirmwareLocally(
            this[KEY_MESSAGE].asString,
            this[KEY_SERIAL_NUMBER].asString
        )
    }

    /**
     * The "message" key written by serialize is not read back; the Error is rebuilt only from the
     * "error" key, which is absent when the original error was null.
     */
    private fun JsonObject.asNetworkError(
        context: JsonDeserializationContext
    ): FirmwareUpdateError.Network {
        return FirmwareUpdateError.Network(
            context.deserialize(this[KEY_ERROR], errorType),
            context.deserialize(this[KEY_SERIAL_NUMBERS], listOfStringsType)
        )
    }

    /**
     * This branch also receives records that were written from ConnectionFailure and
     * OperationIsInProgress, whose message was stored under "description".
     */
    private fun JsonObject.asGenericError(
        context: JsonDeserializationContext
    ): FirmwareUpdateError.Generic {
        return FirmwareUpdateError.Generic(
            this[KEY_DESCRIPTION].asString,
            context.deserialize<List<String?>>(this[KEY_SERIAL_NUMBERS], listOfStringsType)
        )
    }

    /**
     * The map is read with the same TypeToken used to write it, so its String keys and
     * Condition/ConditionState entries are restored with matching types.
     */
    private fun JsonObject.asDeviceConditionsUnsuitableError(
        context: JsonDeserializationContext
    ): FirmwareUpdateError.DeviceConditionsUnsuitable {
        return FirmwareUpdateError.DeviceConditionsUnsuitable(
            context.deserialize(this[KEY_CONDITIONS], mapOfDeviceToConditionType)
        )
    }

    /**
     * Both description and serialNumber must be present as strings, or asString throws.
     */
    private fun JsonObject.asDeviceBrickedError(): FirmwareUpdateError.DeviceBricked {
        return FirmwareUpdateError.DeviceBricked(
            this[KEY_DESCRIPTION].asString,
            this[KEY_SERIAL_NUMBER].asString
        )
    }

    /**
     * threshold is read back as a Float from the number that serialize wrote under the same key.
     */
    private fun JsonObject.asMinHiBatteryPercentageBelowThresholdError() =
        FirmwareUpdateError.MinHiBatteryPercentageBelowThreshold(this[KEY_THRESHOLD].asFloat)

    private fun JsonObject.asMinMobileBatteryPercentageBelowThresholdError() =
        FirmwareUpdateError.MinMobileBatteryPercentageBelowThreshold(this[KEY_THRESHOLD].asFloat)

    private fun FirmwareUpdateError.InvalidAuthToken.toJsonElement(
        context: JsonSerializationContext
    ): JsonElement = JsonObject().apply {
        addProperty(KEY_ERROR_TYPE, ERROR_INVALID_AUTH_TOKEN)
        add(KEY_SERIAL_NUMBERS, context.serialize(serialNumberList))
    }

    private fun FirmwareUpdateError.NoFirmwareLocally.toJsonElement(): JsonElement =
        JsonObject().apply {
            addProperty(KEY_ERROR_TYPE, ERROR_NO_FIRMWARE_LOCALLY)
            addProperty(KEY_SERIAL_NUMBER, serialNumber)
            addProperty(KEY_MESSAGE, noAvailableFirmware)
        }

    private fun FirmwareUpdateError.Network.toJsonElement(
        context: JsonSerializationContext
    ): JsonElement = JsonObject().apply {
        // message is a readable copy of the wrapped error's text; it is null-safe, so a null error
        // writes JSON null here.
        addProperty(KEY_MESSAGE, error?.message)
        addProperty(KEY_ERROR_TYPE, ERROR_NETWORK)
        add(KEY_SERIAL_NUMBERS, context.serialize(serialNumberList))
        // With a null error the "error" key is left out entirely, which the reader sees as a
        // missing member.
        error?.let {
            add(KEY_ERROR, context.serialize(it, errorType))
        }
    }

    private fun FirmwareUpdateError.Generic.toJsonElement(
        context: JsonSerializationContext
    ): JsonElement = JsonObject().apply {
        addProperty(KEY_ERROR_TYPE, ERROR_GENERIC)
        add(KEY_SERIAL_NUMBERS, context.serialize(serialNumberList))
        addProperty(KEY_DESCRIPTION, description)
    }

    /**
     * This uses the Generic layout, with the message stored under "description", so it
     * deserializes as Generic.
     */
    private fun FirmwareUpdateError.ConnectionFailure.toJsonElement(
        context: JsonSerializationContext
    ): JsonElement = JsonObject().apply {
        addProperty(KEY_ERROR_TYPE, ERROR_GENERIC)
        add(KEY_SERIAL_NUMBERS, context.serialize(serialNumberList))
        addProperty(KEY_DESCRIPTION, message)
    }

    /**
     * This uses the same layout as ConnectionFailure, so this variant also comes back as Generic.
     */
    private fun FirmwareUpdateError.OperationIsInProgress.toJsonElement(
        context: JsonSerializationContext
    ): JsonElement = JsonObject().apply {
        addProperty(KEY_ERROR_TYPE, ERROR_GENERIC)
        add(KEY_SERIAL_NUMBERS, context.serialize(serialNumberList))
        addProperty(KEY_DESCRIPTION, message)
    }

    private fun FirmwareUpdateError.DeviceConditionsUnsuitable.toJsonElement(
        context: JsonSerializationContext
    ): JsonElement = JsonObject().apply {
        addProperty(KEY_ERROR_TYPE, ERROR_DEVICE_CONDITIONS_UNSUITABLE)
        // info is written with the explicit map type so that the reader can restore it with the
        // identical Type.
        add(KEY_CONDITIONS, context.serialize(info, mapOfDeviceToConditionType))
    }

    private fun FirmwareUpdateError.DeviceBricked.toJsonElement(): JsonElement =
        JsonObject().apply {
            addProperty(KEY_ERROR_TYPE, ERROR_DEVICE_BRICKED)
            addProperty(KEY_SERIAL_NUMBER, serialNumber)
            addProperty(KEY_DESCRIPTION, description)
        }

    private fun FirmwareUpdateError.MinHiBatteryPercentageBelowThreshold.toJsonElement():
        JsonElement = JsonObject().apply {
        addProperty(KEY_ERROR_TYPE, ERROR_MIN_HI_BATTERY_THRESHOLD)
        // The threshold number is written as is and read back with asFloat.
        addProperty(KEY_THRESHOLD, threshold)
    }

    private fun FirmwareUpdateError.MinMobileBatteryPercentageBelowThreshold.toJsonElement():
        JsonElement = JsonObject().apply {
        addProperty(KEY_ERROR_TYPE, ERROR_MIN_MOBILE_BATTERY_THRESHOLD)
        addProperty(KEY_THRESHOLD, threshold)
    }
}

/**
 * These keys are file-private, so other files in this package can declare the same names without
 * clashing.
 */
private const val KEY_ERROR_TYPE = "errorType"
private const val KEY_SERIAL_NUMBERS = "serialNumbers"
private const val KEY_MESSAGE = "message"
private const val KEY_SERIAL_NUMBER = "serialNumber"
private const val KEY_ERROR = "error"
private const val KEY_DESCRIPTION = "description"
private const val KEY_THRESHOLD = "threshold"
private const val KEY_CONDITIONS = "conditions"

/**
 * These are the discriminator values stored under errorType. Changing one stops records already
 * written with the old value from being read.
 */
private const val ERROR_INVALID_AUTH_TOKEN = "invalidAuthToken"
private const val ERROR_NETWORK = "network"
private const val ERROR_GENERIC = "generic"
private const val ERROR_NO_FIRMWARE_LOCALLY = "noFirmwareLocally"
private const val ERROR_DEVICE_BRICKED = "deviceBricked"
private const val ERROR_MIN_HI_BATTERY_THRESHOLD = "minHiBatteryThreshold"
private const val ERROR_MIN_MOBILE_BATTERY_THRESHOLD = "minMobileBatteryThreshold"
private const val ERROR_DEVICE_CONDITIONS_UNSUITABLE = "deviceConditionsUnsuitable"

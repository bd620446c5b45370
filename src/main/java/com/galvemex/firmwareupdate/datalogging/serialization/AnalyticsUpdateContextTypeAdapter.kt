/*
 * Converts the sealed AnalyticsUpdateContext hierarchy to and from JSON for Gson. Serialization
 * writes a flat object holding a "type" discriminator, the nested device and phone contexts and,
 * for Failure, Terminate and Outside, an error entry. Deserialization reads the discriminator
 * first, then dispatches to a builder for each subtype that hands the nested values back to Gson's
 * context. Both directions share the key and type constants, so a change to one must be mirrored
 * in the other.
 */
package com.galvemex.firmwareupdate.datalogging.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.galvemex.firmwareupdate.datalogging.models.AnalyticsDeviceContext
import com.galvemex.firmwareupdate.datalogging.models.AnalyticsPhoneContext
import com.galvemex.firmwareupdate.datalogging.models.AnalyticsUpdateContext
import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import java.lang.reflect.Type

/**
 * Property names shared by the writer and the reader; renaming one makes JSON written under the
 * old name unreadable.
 */
private const val KEY_TYPE = "type"
private const val KEY_DEVICE_CONTEXT = "deviceContext"
private const val KEY_PHONE_CONTEXT = "phoneContext"
private const val KEY_ERROR = "error"

/**
 * Discriminator values stored under KEY_TYPE; each maps to exactly one subtype in both serialize
 * and deserialize.
 */
private const val TYPE_SUCCESS = "success"
private const val TYPE_OUTSIDE = "outside"
private const val TYPE_FAILURE = "failure"
private const val TYPE_TERMINATE = "terminate"

internal class AnalyticsUpdateContextTypeAdapter : JsonSerializer<AnalyticsUpdateContext>,
    JsonDeserializer<AnalyticsUpdateContext> {

    override fun serialize(
        src: AnalyticsUpdateContext,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // The when is exhaustive over the sealed interface, so adding a subtype fails to compile
        // until a branch is added here.
        return when(src) {
            is AnalyticsUpdateContext.Success -> src.toJsonElement(context)
            is AnalyticsUpdateContext.Failure -> src.toJsonElement(context)
            is AnalyticsUpdateContext.Terminate -> src.toJsonElement(context)
            is AnalyticsUpdateContext.Outside -> src.toJsonElement(context)
        }
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AnalyticsUpdateContext {
        val jsonObject = json.asJsonObject

        // A missing "type" key makes the lookup return null and asString throw; an unknown value
        // such as "cancelled" reaches the else branch and throws IllegalStateException.
        return when (val type = jsonObject[KEY_TYPE].asString) {
            TYPE_SUCCESS -> jsonObject.asSuccess(context)
            TYPE_OUTSIDE -> jsonObject.asOutside(context)
            TYPE_FAILURE -> jsonObject.asFailure(context)
            TYPE_TERMINATE -> jsonObject.asTerminate(context)
            else -> throw IllegalStateException("Unexpected AnalyticsUpdateContext type: $type")
        }
    }

    private fun JsonObject.asSuccess(context: JsonDeserializationContext) =
        AnalyticsUpdateContext.Success(
            deviceContext = context.deserialize(this[KEY_DEVICE_CONTEXT], AnalyticsDeviceContext::class.java),
            phoneContext = context.deserialize(this[KEY_PHONE_CONTEXT], AnalyticsPhoneContext::class.java)
        )

    /**
     * Failure and Terminate read the same three keys; only the subtype built differs, and the
     * discriminator chooses it.
     */
    private fun JsonObject.asFailure(context: JsonDeserializationContext) =
        AnalyticsUpdateContext.Failure(
            deviceContext = context.deserialize(this[KEY_DEVICE_CONTEXT], AnalyticsDeviceContext::class.java),
            phoneContext = context.deserialize(this[KEY_PHONE_CONTEXT], AnalyticsPhoneContext::class.java),
            error = context.deserialize(this[KEY_ERROR], FirmwareUpdateError::class.java)
        )

    private fun JsonObject.asTerminate(context: JsonDeserializationContext) =
        AnalyticsUpdateContext.Terminate(
            deviceContext = context.deserialize(this[KEY_DEVICE_CONTEXT], AnalyticsDeviceContext::class.java),
            phoneContext = context.deserialize(this[KEY_PHONE_CONTEXT], AnalyticsPhoneContext::class.java),
            error = context.deserialize(this[KEY_ERROR], FirmwareUpdateError::class.java)
        )

    /**
     * No error is read here, since Outside fixes its error to null.
     */
    private fun JsonObject.asOutside(context: JsonDeserializationContext) =
        AnalyticsUpdateContext.Outside(
            deviceContext = context.deserialize(this[KEY_DEVICE_CONTEXT], AnalyticsDeviceContext::class.java),
            phoneContext = context.deserialize(this[KEY_PHONE_CONTEXT], AnalyticsPhoneContext::class.java)
        )

    /**
     * Nested contexts are serialized by their runtime class, so Gson uses whatever handling it has
     * for those types.
     */
    private fun AnalyticsUpdateContext.Success.toJsonElement(context: JsonSerializationContext) =
        JsonObject().apply {
            addProperty(KEY_TYPE, TYPE_SUCCESS)
            add(KEY_DEVICE_CONTEXT, context.serialize(deviceContext))
            add(KEY_PHONE_CONTEXT, context.serialize(phoneContext))
        }

    private fun AnalyticsUpdateContext.Failure.toJsonElement(context: JsonSerializationContext) =
        JsonObject().apply {
            addProperty(KEY_TYPE, TYPE_FAILURE)
            add(KEY_DEVICE_CONTEXT, context.serialize(deviceContext))
            add(KEY_PHONE_CONTEXT, context.serialize(phoneContext))
            // Passing the declared FirmwareUpdateError type makes Gson look up the serializer for
            // that type rather than for the runtime subclass, matching the type used when the
            // value is read back.
            add(KEY_ERROR, context.serialize(error, FirmwareUpdateError::class.java))
        }

    private fun AnalyticsUpdateContext.Terminate.toJsonElement(context: JsonSerializationContext) =
        JsonObject().apply {
            addProperty(KEY_TYPE, TYPE_TERMINATE)
            add(KEY_DEVICE_CONTEXT, context.serialize(deviceContext))
            add(KEY_PHONE_CONTEXT, context.serialize(phoneContext))
            add(KEY_ERROR, context.serialize(error, FirmwareUpdateError::class.java))
        }

    private fun AnalyticsUpdateContext.Outside.toJsonElement(context: JsonSerializationContext) =
        JsonObject().apply {
            addProperty(KEY_TYPE, TYPE_OUTSIDE)
            add(KEY_DEVICE_CONTEXT, context.serialize(deviceContext))
            add(KEY_PHONE_CONTEXT, context.serialize(phoneContext))
            // asOutside never reads KEY_ERROR, so this entry is dropped when the JSON is read
            // back.
            add(KEY_ERROR, context.serialize(error, FirmwareUpdateError::class.java))
        }
}

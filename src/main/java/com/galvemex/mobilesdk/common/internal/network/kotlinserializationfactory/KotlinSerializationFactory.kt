/*
 * Connects kotlinx.serialization to Retrofit. KotlinSerializationFactory configures a Json that
 * tolerates unknown keys and exposes it as a converter factory tagged application/json. Factory,
 * for each body type, asks its Serializer for that type's serializer and wraps it in a converter:
 * one that decodes response bodies, or one that encodes request bodies tagged with contentType.
 */
package com.galvemex.mobilesdk.common.internal.network.kotlinserializationfactory

import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Provides the converter factory the SDK's Retrofit clients read and write JSON bodies with
 * (kotlinx.serialization): keys the SDK's models do not know are skipped.
 */
internal object KotlinSerializationFactory {
    private const val JSON_CONTENT_TYPE = "application/json"

    private val json = Json {
        // Without this setting, a response carrying a field the model lacks would fail to decode
        // instead of the field being dropped.
        ignoreUnknownKeys = true
    }

    fun provideConverter(): Converter.Factory = json.asConverterFactory(JSON_CONTENT_TYPE.toMediaType())
}

/**
 * Retrofit converter factory over one kotlinx serialization format: the serializer of each body's
 * type is looked up in the format's module, request bodies are tagged with [contentType].
 */
internal class Factory(
    private val contentType: MediaType,
    private val serializer: Serializer,
) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        // The serializer is resolved from the reflected Type when Retrofit asks for a converter,
        // not once per response.
        val loader = serializer.serializer(type)
        return DeserializationStrategyConverter(loader, serializer)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> {
        // Uses the same lookup as for responses. contentType is passed into the converter so the
        // RequestBody it builds carries that media type.
        val saver = serializer.serializer(type)
        return SerializationStrategyConverter(contentType, saver, serializer)
    }
}

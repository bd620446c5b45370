/*
 * Wraps a kotlinx serial format behind the two operations the Retrofit converters need: decoding a
 * response body into a value and encoding a value into a request body. StringSerializer does both
 * through text, and the shared serializer lookup resolves strategies from the same format's
 * module.
 */
package com.galvemex.mobilesdk.common.internal.network.kotlinserializationfactory

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialFormat
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import java.lang.reflect.Type

internal sealed class Serializer {

  protected abstract val format: SerialFormat

  abstract fun <T> fromResponseBody(
    deserializationStrategy: DeserializationStrategy<out T>,
    body: ResponseBody,
  ): T?

  abstract fun <T> toRequestBody(
    mediaType: MediaType,
    serializationStrategy: SerializationStrategy<in T>,
    value: T,
  ): RequestBody

  class StringSerializer(override val format: StringFormat) : Serializer() {

    override fun <T> fromResponseBody(
      deserializationStrategy: DeserializationStrategy<out T>,
      body: ResponseBody,
    ): T = format.decodeFromString(
      deserializer = deserializationStrategy,
      string = body.string(),
    )

    override fun <T : Any?> toRequestBody(
      mediaType: MediaType,
      serializationStrategy: SerializationStrategy<in T>,
      value: T,
    ): RequestBody = format.encodeToString(
      serializer = serializationStrategy,
      value = value,
    ).toRequestBody(mediaType)
  }

  /**
   * Resolves a serializer for a reflective Type through the format's serializers module, so types
   * registered in that module are found as well.
   */
  fun serializer(type: Type): KSerializer<Any> {
    return format.serializersModule.serializer(type)
  }
}

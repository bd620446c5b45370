/*
 * Adapts a Retrofit request-body converter to a kotlinx serialization strategy, so each value is
 * encoded by the Serializer and tagged with the media type given at construction.
 */
package com.galvemex.mobilesdk.common.internal.network.kotlinserializationfactory

import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

internal class SerializationStrategyConverter<T>(
  private val mediaType: MediaType,
  serializationStrategy: SerializationStrategy<in T>,
  private val serializer: Serializer,
) : Converter<T, RequestBody> {

  /**
   * Narrows the in-projected strategy to T so it matches the toRequestBody signature.
   */
  private val serializationStrategy = serializationStrategy as SerializationStrategy<T>

  override fun convert(value: T): RequestBody {
    return serializer.toRequestBody(
      mediaType = mediaType,
      serializationStrategy = serializationStrategy,
      value = value,
    )
  }
}

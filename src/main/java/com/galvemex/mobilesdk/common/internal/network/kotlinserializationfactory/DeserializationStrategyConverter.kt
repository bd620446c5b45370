/*
 * Adapts a Retrofit response-body converter to a kotlinx deserialization strategy, handing each
 * body to the shared Serializer for decoding.
 */
package com.galvemex.mobilesdk.common.internal.network.kotlinserializationfactory

import kotlinx.serialization.DeserializationStrategy
import okhttp3.ResponseBody
import retrofit2.Converter

internal class DeserializationStrategyConverter<T : Any>(
  deserializationStrategy: DeserializationStrategy<out T>,
  private val serializer: Serializer,
) : Converter<ResponseBody, T> {

  /**
   * Narrows the out-projected strategy to the exact T that fromResponseBody expects.
   */
  private val deserializationStrategy = deserializationStrategy as DeserializationStrategy<T>

  override fun convert(value: ResponseBody): T? {
    return serializer.fromResponseBody(deserializationStrategy, value)
  }
}

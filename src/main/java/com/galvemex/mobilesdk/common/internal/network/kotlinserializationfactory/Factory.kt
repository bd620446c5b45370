package com.galvemex.mobilesdk.common.internal.network.kotlinserializationfactory

import kotlinx.serialization.StringFormat
import okhttp3.MediaType

/** Creates a converter factory that encodes and decodes network payloads with this string format. */
internal fun StringFormat.asConverterFactory(contentType: MediaType): Factory {
  // Wraps the receiver in a StringSerializer, so payloads are encoded and decoded as text.
  return Factory(
    contentType,
    Serializer.StringSerializer(this),
  )
}

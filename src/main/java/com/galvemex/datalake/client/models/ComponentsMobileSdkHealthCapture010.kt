/*
 * Wraps one timestamp under the JSON key "Date", and because it is @Contextual, the serializers
 * module must supply an OffsetDateTime serializer.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsMobileSdkHealthCapture010(
    @Contextual @SerialName(value = "Date") val date: OffsetDateTime
)

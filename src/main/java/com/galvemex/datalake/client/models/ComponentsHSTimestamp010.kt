/*
 * Holds a timestamp as a UTC date-time, a minute offset and an IANA string, all required when
 * deserializing.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Utc is contextual, so the format needs an OffsetDateTime serializer registered in its module.
 */
@Serializable
data class ComponentsHSTimestamp010(
    @Contextual
    @SerialName("Utc") val utc: java.time.OffsetDateTime,
    @SerialName("OffsetInMinutes") val offsetInMinutes: kotlin.Double,
    @SerialName("IANA") val IANA: kotlin.String,
)

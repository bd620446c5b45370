/*
 * Models one serializable record that pairs a hearing-device side, under key "Side", with a HiType
 * string.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Side has no built-in serializer, so the Json SerializersModule must register one for
 * ComponentsHearingDeviceSide010.
 */
@Serializable
public data class SchemasFswFswExceptionLog030HiType(
    @SerialName(value = "Side")
    @Contextual
    public val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "HiType")
    public val hiType: String,
)

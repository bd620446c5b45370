/*
 * Has the same shape as the 030 record: a device side under "Side" and HiType text under "HiType".
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails when either key is missing from the input.
 */
@Serializable
public data class SchemasFswFswExceptionLog040HiType(
    @SerialName(value = "Side")
    @Contextual
    public val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "HiType")
    public val hiType: String,
)

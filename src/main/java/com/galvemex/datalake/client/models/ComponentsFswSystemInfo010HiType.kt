/*
 * Pairs a hearing-device side with a HiType string, stored under the serialized keys "Side" and
 * "HiType".
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ComponentsFswSystemInfo010HiType(
    @Contextual
    @SerialName(value = "Side")
    public val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "HiType")
    public val hiType: String,
)

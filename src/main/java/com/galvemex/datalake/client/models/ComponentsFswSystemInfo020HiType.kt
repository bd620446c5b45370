package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @param hiType Hearing Instrument type
 */


@Serializable
data class ComponentsFswSystemInfo020HiType(

    @Contextual @SerialName("Side")
    val side: ComponentsHearingDeviceSide010

    , @SerialName("HiType")
    val hiType: String

)

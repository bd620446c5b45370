package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Age of a patient in whole years.
 */
@Serializable
data class ComponentsTypesMdrAge010(
    @SerialName("Years")
    val years: Int,
)

/*
 * Defines a kotlinx.serialization model that maps seven JSON keys to optional offset-value
 * objects, one object per key.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input missing any of these keys still decodes, and
 * SerialName keeps the capitalised wire keys apart from the Kotlin property names.
 */
@Serializable
data class ComponentsHSOffsets010(
    @SerialName("Hz500") val hz500: ComponentsHSOffsets010OffsetsValues? = null,
    @SerialName("Hz1000") val hz1000: ComponentsHSOffsets010OffsetsValues? = null,
    @SerialName("Hz2000") val hz2000: ComponentsHSOffsets010OffsetsValues? = null,
    @SerialName("Hz4000") val hz4000: ComponentsHSOffsets010OffsetsValues? = null,
    @SerialName("Hz6000") val hz6000: ComponentsHSOffsets010OffsetsValues? = null,
    @SerialName("Hz8000") val hz8000: ComponentsHSOffsets010OffsetsValues? = null,
    @SerialName("Low") val low: ComponentsHSOffsets010OffsetsValues? = null
)

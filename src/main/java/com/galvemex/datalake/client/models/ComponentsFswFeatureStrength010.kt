/*
 * Models a strength value with its allowed range for kotlinx.serialization; decoding its
 * BigDecimal fields needs a contextual BigDecimal serializer registered in the serializers module.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Default and IsCoupledInAutomat may be missing from input and then become null; Strength,
 * RangeMin and RangeMax are required.
 */
@Serializable
data class ComponentsFswFeatureStrength010(
    @SerialName("Strength")
    @Contextual
    val strength: BigDecimal,
    @SerialName("RangeMin")
    @Contextual
    val rangeMin: BigDecimal,
    @SerialName("RangeMax")
    @Contextual
    val rangeMax: BigDecimal,
    @SerialName("Default")
    @Contextual
    val default: BigDecimal? = null,
    @SerialName("IsCoupledInAutomat")
    val isCoupledInAutomat: Boolean? = null
)

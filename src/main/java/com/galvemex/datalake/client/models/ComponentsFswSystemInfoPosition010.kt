/*
 * Holds a display's X and Y coordinates as decimals.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * With no SerialName, the keys are X and Y, and both fields need a contextual BigDecimal
 * serializer.
 */
@Serializable
public data class ComponentsFswSystemInfoPosition010(
    @Contextual
    val X: BigDecimal,
    @Contextual
    val Y: BigDecimal,
)

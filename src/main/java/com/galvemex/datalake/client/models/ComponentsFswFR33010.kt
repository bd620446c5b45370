/*
 * Maps JSON key "FR33" to a list of BigDecimal values, which needs a contextual serializer
 * registered in the Json module.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsFswFR33010(
    @SerialName("FR33") val FR33: List<
        @Contextual
        BigDecimal
    >,
)

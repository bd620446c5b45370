/*
 * Carries a BigDecimal width and height; because both fields are contextual, decoding needs a
 * BigDecimal serializer registered in the serializers module.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsFswSystemInfoSize010(
    @SerialName("Width") @Contextual val width: BigDecimal,
    @SerialName("Height") @Contextual val height: BigDecimal
)

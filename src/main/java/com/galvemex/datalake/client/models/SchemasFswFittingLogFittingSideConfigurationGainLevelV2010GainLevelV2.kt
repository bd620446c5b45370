/*
 * Holds two optional decimal numbers, serialized under the keys "Value" and "Default".
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswFittingLogFittingSideConfigurationGainLevelV2010GainLevelV2(
    @SerialName("Value")
    @Contextual val value: BigDecimal? = null,

    @SerialName("Default")
    @Contextual val default: BigDecimal? = null
)

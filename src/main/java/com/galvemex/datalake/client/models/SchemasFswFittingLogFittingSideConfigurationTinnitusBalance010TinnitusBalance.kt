/*
 * Models tinnitus balance settings as a serializable record whose properties map to capitalized
 * keys; every property is nullable and defaults to null, so missing keys decode to null.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010TinnitusBalance(
    @Contextual
    @SerialName("MostTroublesomeFrequency")
    val mostTroublesomeFrequency: BigDecimal? = null,
    @Contextual
    @SerialName("MostTroublesomeLevel")
    val mostTroublesomeLevel: BigDecimal? = null,
    @SerialName("BalanceShape")
    val balanceShape: String? = null,
    @SerialName("BalanceShapeDefault")
    val balanceShapeDefault: String? = null,
)

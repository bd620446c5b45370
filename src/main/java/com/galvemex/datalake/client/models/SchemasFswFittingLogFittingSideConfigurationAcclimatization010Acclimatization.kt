/*
 * Carries four optional decimal values, each with a default counterpart, under the JSON keys named
 * in SerialName; a missing key leaves its property null.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Contextual means the Json instance needs a registered BigDecimal serializer, or serialization
 * fails.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationAcclimatization010Acclimatization(
    @SerialName("TargetGainLevel")
    @Contextual
    val targetGainLevel: BigDecimal? = null,
    @SerialName("TargetGainLevelDefault")
    @Contextual
    val targetGainLevelDefault: BigDecimal? = null,
    @SerialName("RemainingDays")
    @Contextual
    val remainingDays: BigDecimal? = null,
    @SerialName("RemainingDaysDefault")
    @Contextual
    val remainingDaysDefault: BigDecimal? = null,
)

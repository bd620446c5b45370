/*
 * Holds one optional decimal FeatureStrength value under the key "FeatureStrength".
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight010FastGainWeight(
    @SerialName("FeatureStrength")
    @Contextual
    val featureStrength: BigDecimal? = null
)

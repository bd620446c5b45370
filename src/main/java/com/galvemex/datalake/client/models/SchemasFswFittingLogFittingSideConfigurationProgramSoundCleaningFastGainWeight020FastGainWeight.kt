package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The following section describes parameter settings of Fast GainWeight.
 */
@Serializable
public data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020FastGainWeight(
    /**
     * Fast GainWeight feature strength.
     */
    @SerialName(value = "FeatureStrength")
    public val featureStrength: ComponentsFswFeatureStrength010? = null
)

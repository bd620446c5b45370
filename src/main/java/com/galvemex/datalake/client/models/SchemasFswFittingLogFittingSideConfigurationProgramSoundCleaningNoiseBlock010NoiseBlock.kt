package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Noise block cleaning.
 */
@Serializable
public data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010NoiseBlock(
    /**
     * Noise block cleaning feature strength.
     */
    @SerialName(value = "FeatureStrength")
    public val featureStrength: ComponentsFswFeatureStrength010? = null
)

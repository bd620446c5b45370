/*
 * Wraps one optional feature strength value under the JSON key FeatureStrength.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The field defaults to null, so an object without that key still decodes.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010Beamformer(
    @SerialName("FeatureStrength")
    val featureStrength: ComponentsFswFeatureStrength010? = null
)

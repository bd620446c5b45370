/*
 * Wraps one optional feature strength value that kotlinx serialization maps to the name
 * FeatureStrength.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The null default makes FeatureStrength optional, so input that leaves it out still decodes.
 */
@Serializable

data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010SpeechEnhancer (

    @SerialName(value = "FeatureStrength") val featureStrength: ComponentsFswFeatureStrength010? = null

)

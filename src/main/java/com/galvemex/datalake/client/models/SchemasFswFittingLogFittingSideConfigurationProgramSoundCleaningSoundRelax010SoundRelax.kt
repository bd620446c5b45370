/*
 * Carries one optional feature strength value through kotlinx serialization, using the name
 * FeatureStrength.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the property defaults to null, input without FeatureStrength still decodes.
 */
@Serializable

data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010SoundRelax (

    @SerialName(value = "FeatureStrength") val featureStrength: ComponentsFswFeatureStrength010? = null

)

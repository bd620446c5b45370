/*
 * Wraps one optional feature strength setting, mapped to the serialized key FeatureStrength.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing FeatureStrength key decodes to null through the default.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010ProgramTransitionSpeed(
    @SerialName("FeatureStrength")
    val featureStrength: ComponentsFswFeatureStrength010? = null
)

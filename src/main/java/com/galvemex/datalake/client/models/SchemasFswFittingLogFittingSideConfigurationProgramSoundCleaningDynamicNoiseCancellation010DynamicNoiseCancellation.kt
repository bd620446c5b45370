/*
 * Models the dynamic noise cancellation setting as a serializable record carrying one optional
 * feature strength, stored under the key FeatureStrength.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the FeatureStrength key is absent, decoding leaves the field null.
 */
@Serializable
public data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010DynamicNoiseCancellation (
    @SerialName("FeatureStrength")
    public val featureStrength: ComponentsFswFeatureStrength010? = null,
)

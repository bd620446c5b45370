/*
 * Serializable model carrying one optional feature strength, mapped to the serialized key
 * "FeatureStrength".
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The null default lets input omit "FeatureStrength" when decoding.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010MotionSensorHearing(
    @SerialName("FeatureStrength")
    val featureStrength: ComponentsFswFeatureStrength010? = null
)

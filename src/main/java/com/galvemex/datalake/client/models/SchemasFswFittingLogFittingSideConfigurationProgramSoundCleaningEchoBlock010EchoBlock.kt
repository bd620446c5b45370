/*
 * Models the echo block setting with the same single optional FeatureStrength field, which is null
 * when the key is missing.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010EchoBlock (
    @SerialName("FeatureStrength")
    public val featureStrength: ComponentsFswFeatureStrength010? = null,
)

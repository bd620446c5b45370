package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Object is compound type.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010TinnitusBalance(
    @SerialName("NoiseOutput2ccAbsolute")
    val noiseOutput2ccAbsolute: ComponentsFswFR20010? = null,
    @SerialName("NoiseOutput2ccRelative")
    val noiseOutput2ccRelative: ComponentsFswFR20010? = null
)

/*
 * Holds frequency and ratio settings plus two nested strength values for JSON via
 * kotlinx.serialization; every property defaults to null, so absent keys still decode.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010SoundRecover2(
    @SerialName("CutOffFrequency")
    @Contextual
    public val cutOffFrequency: BigDecimal? = null,
    @SerialName("HarmonicProtectionFrequency")
    @Contextual
    public val harmonicProtectionFrequency: BigDecimal? = null,
    @SerialName("CompressionRatio")
    @Contextual
    public val compressionRatio: BigDecimal? = null,
    @SerialName("HighestMappedOutputFreqency")
    @Contextual
    public val highestMappedOutputFreqency: BigDecimal? = null,
    @SerialName("LowestMappedOutputFreqency")
    @Contextual
    public val lowestMappedOutputFreqency: BigDecimal? = null,
    @SerialName("AudibilityDistinction")
    public val audibilityDistinction: ComponentsFswFeatureStrength010? = null,
    @SerialName("ClarityComfort")
    public val clarityComfort: ComponentsFswFeatureStrength010? = null,
)

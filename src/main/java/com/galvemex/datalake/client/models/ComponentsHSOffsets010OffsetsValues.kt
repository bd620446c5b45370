/*
 * Holds six optional integer offsets that kotlinx.serialization maps to and from capitalized keys
 * such as "MaxSplOffset".
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding an object that lacks some or all of these keys
 * still succeeds, leaving those fields null.
 */
@Serializable
public data class ComponentsHSOffsets010OffsetsValues(
    @SerialName(value = "ExternalNoiseOffset")
    public val externalNoiseOffset: Int? = null,
    @SerialName(value = "IsoPhoneCurveOffset")
    public val isoPhoneCurveOffset: Int? = null,
    @SerialName(value = "MaxSplOffset")
    public val maxSplOffset: Int? = null,
    @SerialName(value = "PhonesOffset")
    public val phonesOffset: Int? = null,
    @SerialName(value = "SystemOffset")
    public val systemOffset: Int? = null,
    @SerialName(value = "VolumeOffset")
    public val volumeOffset: Int? = null,
)

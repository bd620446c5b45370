/*
 * Maps a JSON object with seven optional entries, keyed Hz500 through Hz8000 plus Low, onto one
 * kotlinx-serialization data class whose values share one type.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName pins each JSON key, so renaming a property keeps the wire format; null defaults let
 * input omit any key.
 */
@Serializable
public data class ComponentsHSResultsDbHL010(
    @SerialName("Hz500")
    public val hz500: ComponentsHSResultsDbHL010DbHLValue?=null,
    @SerialName("Hz1000")
    public val hz1000: ComponentsHSResultsDbHL010DbHLValue?=null,
    @SerialName("Hz2000")
    public val hz2000: ComponentsHSResultsDbHL010DbHLValue?=null,
    @SerialName("Hz4000")
    public val hz4000: ComponentsHSResultsDbHL010DbHLValue?=null,
    @SerialName("Hz6000")
    public val hz6000: ComponentsHSResultsDbHL010DbHLValue?=null,
    @SerialName("Hz8000")
    public val hz8000: ComponentsHSResultsDbHL010DbHLValue?=null,
    @SerialName("Low")
    public val low: ComponentsHSResultsDbHL010DbHLValue?=null,

)

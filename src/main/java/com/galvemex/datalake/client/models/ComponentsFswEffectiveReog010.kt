/*
 * Holds a serializable record with a required source string, a required default entry and six
 * optional entries of that same type, each mapped to a capitalized key.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if Source or Default is absent, while the other six keys may be missing and then
 * come out null through their null defaults.
 */
@Serializable
public data class ComponentsFswEffectiveReog010(
    @SerialName("Source")
    public val source: String,
    @SerialName("Default")
    public val default: ComponentsFswFR33010,
    @SerialName("Value")
    public val value: ComponentsFswFR33010? = null,
    @SerialName("Open")
    public val open: ComponentsFswFR33010? = null,
    @SerialName("Closed")
    public val closed: ComponentsFswFR33010? = null,
    @SerialName("Remifit")
    public val remifit: ComponentsFswFR33010? = null,
    @SerialName("FeedbackTest")
    public val feedbackTest: ComponentsFswFR33010? = null,
    @SerialName("EnteredVentedEcld")
    public val enteredVentedEcld: ComponentsFswFR33010? = null
)

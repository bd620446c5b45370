/*
 * Holds one decoded record pairing a required source string and default with three optional values
 * of the same type.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Value, Remifit and Measured default to null, so JSON without those keys still decodes, while
 * Source and Default must be present.
 */
@Serializable
public data class ComponentsFswEffectiveReug010(
    @SerialName("Source")
    public val source: String,
    @SerialName("Default")
    public val default: ComponentsFswFR33010,
    @SerialName("Value")
    public val `value`: ComponentsFswFR33010? = null,
    @SerialName("Remifit")
    public val remifit: ComponentsFswFR33010? = null,
    @SerialName("Measured")
    public val measured: ComponentsFswFR33010? = null,
)

package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Source and default frequency responses.
 *
 * @param source The source.
 * @param default Frequency Response of type FR33.
 * @param value Frequency Response of type FR33.
 * @param measured Frequency Response of type FR33.
 */
@Serializable
public data class ComponentsFswEffectiveRecd010(
    @SerialName(value = "Source")
    public val source: String,
    @SerialName(value = "Default")
    public val default: ComponentsFswFR33010,
    @SerialName(value = "Value")
    public val `value`: ComponentsFswFR33010? = null,
    @SerialName(value = "Measured")
    public val measured: ComponentsFswFR33010? = null,
)

package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Hearing Score.
 *
 * @param answer Hearing score of the user.
 * @param options User selectable options describing their hearing.
 */
@Serializable
public data class ComponentsHSHearing010 (
    @Contextual
    @SerialName(value = "Answer")
    public val answer: ComponentsHSHearing010OptionsResult,
    @SerialName(value = "Options")
    public val options: List<@Contextual ComponentsHSHearing010OptionsResult>?,
)

/*
 * Maps nullable HlType and Options keys that default to null. Each Options element is resolved
 * through a contextual serializer from the serializers module.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsHSHearingLossPrediction010Tone(
    /** The HL type */
    @SerialName("HlType")
    val hlType: String? = null,
    @SerialName("Options")
    val options: List<@Contextual ComponentsHSHearingLossPrediction010ToneOptions>? = null,
)

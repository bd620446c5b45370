/*
 * Maps the JSON keys HlType and Options, which are both nullable and default to null. Each Options
 * element uses a contextual serializer looked up from the serializers module.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsHSHearingLossPrediction010Listening(
    /** The HL type */
    @SerialName("HlType")
    val hlType: String? = null,
    @SerialName("Options")
    val options: List<@Contextual ComponentsHSHearingLossPrediction010OptionsYesNoMaybe>? = null,
)

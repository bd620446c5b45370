/*
 * Holds four ComponentsFswFR20010 values under the keys SoftInput, SoftGain, LoudInput and
 * LoudGain; none has a default, so kotlinx decoding needs all four.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsFswGainModelKneepoints010(
    @SerialName("SoftInput") val softInput: ComponentsFswFR20010,
    @SerialName("SoftGain") val softGain: ComponentsFswFR20010,
    @SerialName("LoudInput") val loudInput: ComponentsFswFR20010,
    @SerialName("LoudGain") val loudGain: ComponentsFswFR20010,
)

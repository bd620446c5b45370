/*
 * Wraps the required "AudiogramFR11" list of BigDecimal values, which decode only through a
 * contextually registered serializer.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsAudiogramsFR11010(
    @SerialName("AudiogramFR11")
    val audiogramFR11: List<@Contextual BigDecimal>
)

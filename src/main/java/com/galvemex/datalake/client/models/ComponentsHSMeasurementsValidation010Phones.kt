/*
 * Holds one headphone answer, the options offered and a duration in milliseconds; any field
 * missing from the input decodes to null.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ComponentsHSMeasurementsValidation010Phones(
    @SerialName("Answer")
    @Contextual
    public val answer: ComponentsHSMeasurementsValidation010OptionsHeadphone? = null,
    @SerialName("Options")
    public val options: List<@Contextual ComponentsHSMeasurementsValidation010OptionsHeadphone>? = null,
    @SerialName("DurationInMilliseconds")
    public val durationInMilliseconds: Int? = null,
)

/*
 * Carries integer values and severity objects keyed High and Mid; every field may be null.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsHSTestResultDisplayed010BothDisplayed (

        @SerialName("High") val high: Int? = null,
        @SerialName("Mid") val mid: Int? = null,
        @Contextual @SerialName("SeverityHigh") val severityHigh: ComponentsHSTestResultDisplayed010OptionsHearingLossPrediction? = null,
        @Contextual @SerialName("SeverityMid") val severityMid: ComponentsHSTestResultDisplayed010OptionsHearingLossPrediction? = null

)

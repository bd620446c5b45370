package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
/**
 * Input data for components App Personalization Health Status Dimension check rule.
 *
 */
public data class ComponentsHSAPMInput010 (
    @SerialName("Left")
    /**
     * Results of the hearing screening for left ear.
     *
     */

    val left: ComponentsHSResultsDbHL010?,
    @SerialName("Right")
    /**
     * Results of the hearing screening for right ear.
     *
     */

    val right: ComponentsHSResultsDbHL010?,
    @SerialName("ResultsInterpretationType")
    /**
     * Determines which parts of the hearing screening results will be interpreted.
     *
     * @required
     */

    @Contextual
    val resultsInterpretationType: ComponentsHSAPMInput010ResultsInterpretationType
)

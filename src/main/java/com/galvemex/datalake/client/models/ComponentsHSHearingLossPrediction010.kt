package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Prediction of the risk of having difficulties with hearing and understanding speech.
 *
 * @param listening Speech understanding risk of the user.
 * @param tone Hearing risk of the user.
 */
@Serializable
public data class ComponentsHSHearingLossPrediction010 (
    @SerialName(value = "Listening")
    public val listening: ComponentsHSHearingLossPrediction010Listening,
    @SerialName(value = "Tone")
    public val tone: ComponentsHSHearingLossPrediction010Tone,
)

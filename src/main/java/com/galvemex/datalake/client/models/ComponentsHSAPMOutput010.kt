package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Output of the APM model.
 *
 * @param left results for the left ear
 * @param right results for the right ear
 * @param lowMaxPPosterior whether the maximum posterior probability is low
 * @param largeMaxAsymmetry whether the asymmetry between the ears is large
 * @param apmVersion APM version string
 * @param maxPposterior maximum posterior probability
 */
@Serializable
data class ComponentsHSAPMOutput010(
    @SerialName("Left") val left: ComponentsHSResultsDbHL010?,
    @SerialName("Right") val right: ComponentsHSResultsDbHL010?,
    @SerialName("LowMaxPPosterior") val lowMaxPPosterior: Boolean,
    @SerialName("LargeMaxAsymmetry") val largeMaxAsymmetry: Boolean,
    @SerialName("ApmVersion") val apmVersion: String? = null,
    @SerialName("MaxPposterior") val maxPposterior: Double? = null,
)

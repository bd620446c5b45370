package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Input and output of the APM model.
 *
 * @param patientInput see "ComponentsHSAPMInput010" for details
 * @param predictionOutput see "ComponentsHSAPMOutput010" for details
 */
@Serializable
data class ComponentsHSAPMResults010(
    @SerialName("PatientInput") val patientInput: ComponentsHSAPMInput010,
    @SerialName("PredictionOutput") val predictionOutput: ComponentsHSAPMOutput010,
)

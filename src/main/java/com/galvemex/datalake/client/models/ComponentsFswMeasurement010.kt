/*
 * Carries one frequency and level measurement, with an optional qualification that decodes to null
 * when its key is absent, to and from JSON.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsFswMeasurement010(
    @SerialName("MeasuredFrequency") @Contextual val measuredFrequency: BigDecimal,
    @SerialName("MeasuredLevel") @Contextual val measuredLevel: BigDecimal,
    @SerialName("MeasuredQualification") val measuredQualification: String? = null,
)

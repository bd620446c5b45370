/*
 * Holds a list of impedance measurement records, serialized to and from JSON under one versioned
 * key.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UseCaseMdrPmsScenarioCiFeatureUsage (
    @SerialName(value = "Fsw/FittingLog/FittingSide/Ci/ImpedanceMeasurements/0.1.0")
    public val fswFittingLogFittingSideCiImpedanceMeasurements010: List<SchemasFswFittingLogFittingSideCiImpedanceMeasurements010>? = null
)

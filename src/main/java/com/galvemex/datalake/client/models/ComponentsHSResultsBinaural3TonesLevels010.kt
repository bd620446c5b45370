/*
 * Holds one binaural three-tone-levels result record for kotlinx.serialization, mapping the
 * PascalCase JSON keys to Kotlin properties and nesting the separately modelled questions,
 * situations, measurements, results and displayed-result objects.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any of the six properties without defaults is missing, while AppointmentType
 * and DurationInMilliseconds may be absent and then read as null.
 */
@Serializable
data class ComponentsHSResultsBinaural3TonesLevels010(
    @SerialName("HearingQuestions")
    val hearingQuestions: ComponentsHSHearingQuestions010,
    @SerialName("ListeningSituations")
    val listeningSituations: ComponentsHSListeningSituations010,
    @SerialName("Measurements")
    val measurements: ComponentsHSMeasurements010,
    @SerialName("Results")
    val results: ComponentsHSResultsBinaural3TonesLevels010Results,
    @SerialName("SchemaVersion")
    val schemaVersion: String,
    @SerialName("TestResultDisplayed")
    val testResultDisplayed: ComponentsHSTestResultDisplayed010,
    @SerialName("AppointmentType")
    val appointmentType: String? = null,
    @SerialName("DurationInMilliseconds")
    val durationInMilliseconds: Int? = null,
)

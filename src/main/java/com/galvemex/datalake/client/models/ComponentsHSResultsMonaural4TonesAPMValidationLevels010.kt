/*
 * Maps one monaural four-tone validation result record between JSON with PascalCase keys and
 * Kotlin properties through kotlinx.serialization, nesting the question, situation, measurement,
 * result and display sub-models.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding throws a SerializationException if any of the six properties without a default is
 * missing; the last two default to null, so JSON that omits them still decodes.
 */
@Serializable
data class ComponentsHSResultsMonaural4TonesAPMValidationLevels010(
    @SerialName("HearingQuestions")
    val hearingQuestions: ComponentsHSHearingQuestionsValidation010,
    @SerialName("ListeningSituations")
    val listeningSituations: ComponentsHSListeningSituations010,
    @SerialName("Measurements")
    val measurements: ComponentsHSMeasurementsValidation010,
    @SerialName("Results")
    val results: ComponentsHSResultsMonaural4TonesAPMValidationLevels010Results,
    @SerialName("SchemaVersion")
    val schemaVersion: String,
    @SerialName("TestResultDisplayed")
    val testResultDisplayed: ComponentsHSTestResultDisplayed010,
    @SerialName("AppointmentType")
    val appointmentType: String? = null,
    @SerialName("DurationInMilliseconds")
    val durationInMilliseconds: Int? = null
)

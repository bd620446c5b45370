package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Monaural 4 tones APM levels result
 */
@Serializable
public data class ComponentsHSResultsMonaural4TonesAPMLevels010(
    @SerialName("HearingQuestions")
    public val hearingQuestions: ComponentsHSHearingQuestions010,

    @SerialName("ListeningSituations")
    public val listeningSituations: ComponentsHSListeningSituations010,

    @SerialName("Measurements")
    public val measurements: ComponentsHSMeasurements010,

    @SerialName("Results")
    public val results: ComponentsHSResultsMonaural4TonesAPMLevels010Results,

    /**
     * The schema version for this result.
     */
    @SerialName("SchemaVersion")
    public val schemaVersion: String,

    @SerialName("TestResultDisplayed")
    public val testResultDisplayed: ComponentsHSTestResultDisplayed010,

    /**
     * The appointment type
     */
    @SerialName("AppointmentType")
    public val appointmentType: String? = null,

    /**
     * The duration in milliseconds
     */
    @SerialName("DurationInMilliseconds")
    public val durationInMilliseconds: Int? = null,
)

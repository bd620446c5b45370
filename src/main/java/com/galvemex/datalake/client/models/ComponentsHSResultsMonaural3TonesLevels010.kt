/*
 * Holds one decoded results record whose JSON keys are PascalCase, mapped to camelCase properties
 * by SerialName, with each section typed by its own nested model.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any of the first six keys is missing, because they have no defaults, while
 * AppointmentType and DurationInMilliseconds become null when absent.
 */
@Serializable
public data class ComponentsHSResultsMonaural3TonesLevels010(
    @SerialName(value = "HearingQuestions")
    public val hearingQuestions: ComponentsHSHearingQuestions010,
    @SerialName(value = "ListeningSituations")
    public val listeningSituations: ComponentsHSListeningSituations010,
    @SerialName(value = "Measurements")
    public val measurements: ComponentsHSMeasurements010,
    @SerialName(value = "Results")
    public val results: ComponentsHSResultsMonaural3TonesLevels010Results,
    @SerialName(value = "SchemaVersion")
    public val schemaVersion: String,
    @SerialName(value = "TestResultDisplayed")
    public val testResultDisplayed: ComponentsHSTestResultDisplayed010,
    @SerialName(value = "AppointmentType")
    public val appointmentType: String? = null,
    @SerialName(value = "DurationInMilliseconds")
    public val durationInMilliseconds: Int? = null
)

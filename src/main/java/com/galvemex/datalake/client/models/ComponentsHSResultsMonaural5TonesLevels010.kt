package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Results obtained from an Audiometry check screening using the monaural pure tone test.
 * 
 * @param hearingQuestions  Subject's answers to predefined questions related to their hearing.
 * @param listeningSituations  The results of the questions related to what listening situations the subject encounters in their day to day lives and how much trouble they have with them.
 * @param measurements  Values measured during the Hearing Screening, such as preference on which ear is to be tested, which ear is actually tested, what needs to be re-adjusted and what is the worst ear.
 * @param results  The hearing levels and perception scores for each ear.
 * @param schemaVersion  Version of this schema
 * @param testResultDisplayed  Test result shown to subject at hearing screening testing session end
 * @param appointmentType  Type of Appointment
 * @param durationInMilliseconds  Duration of the hearing screening test in ms
 */
@Serializable
data class ComponentsHSResultsMonaural5TonesLevels010(
    @SerialName("HearingQuestions")
    val hearingQuestions: com.galvemex.datalake.client.models.ComponentsHSHearingQuestions010,

    @SerialName("ListeningSituations")
    val listeningSituations: com.galvemex.datalake.client.models.ComponentsHSListeningSituations010,

    @SerialName("Measurements")
    val measurements: com.galvemex.datalake.client.models.ComponentsHSMeasurements010,

    @SerialName("Results")
    val results: com.galvemex.datalake.client.models.ComponentsHSResultsMonaural5TonesLevels010Results,

    @SerialName("SchemaVersion")
    val schemaVersion: String,

    @SerialName("TestResultDisplayed")
    val testResultDisplayed: com.galvemex.datalake.client.models.ComponentsHSTestResultDisplayed010,

    @SerialName("AppointmentType")
    val appointmentType: String? = null,

    @SerialName("DurationInMilliseconds")
    val durationInMilliseconds: Int? = null
) {
    /**
     * An empty companion gives extensions a place to hang off the class name, and the
     * kotlinx.serialization plugin adds serializer() to it. When decoding, the six fields without
     * defaults must be present in the input or deserialization fails. "AppointmentType" and
     * "DurationInMilliseconds" may be missing and then stay null. Removing this companion breaks
     * any extension declared on ComponentsHSResultsMonaural5TonesLevels010.Companion.
     */
    companion object
}

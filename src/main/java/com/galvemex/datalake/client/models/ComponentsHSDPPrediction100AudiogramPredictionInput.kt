package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The data required to make an audiogram prediction
 * @param age Age of the person
 * @param hearingIssues Questionnaire Answers related to general hearing situations
 * @param hardTimeHearingOthers Questionnaire Answers related to hearing others
 * @param birdsChirping Questionnaire Answers related to birds chirping
 * @param loudEnoughButMumbled Questionnaire Answers related to speaking loudly enough, but mumbled
 * @param classifierType Classifier Type of the received data
 * @param rightHz2000 Autoinit Result for right ear at 2000 Hz
 * @param rightHz4000 Autoinit Result for right ear at 4000 Hz
 * @param leftHz1000 Autoinit Result for left ear at 1000 Hz
 * @param leftHz6000 Autoinit Result for left ear at 6000 Hz
 * @param noisyEnvironment Questionnaire Answers related to noisy environments
 * @param clientVersion Version of the Client App that initiates the request
 */
@Serializable

data class ComponentsHSDPPrediction100AudiogramPredictionInput (

    @Contextual
    @SerialName("Age")
    val age: ComponentsHSDPPrediction100AgeAnswer,

    @Contextual
    @SerialName("HearingIssues")
    val hearingIssues: ComponentsHSDPPrediction100HearingIssuesQuestionAnswer,

    @Contextual
    @SerialName("HardTimeHearingOthers")
    val hardTimeHearingOthers: ComponentsHSDPPrediction100SituationQuestionAnswer,

    @Contextual
    @SerialName("BirdsChirping")
    val birdsChirping: ComponentsHSDPPrediction100SituationQuestionAnswer,

    @Contextual
    @SerialName("LoudEnoughButMumbled")
    val loudEnoughButMumbled: ComponentsHSDPPrediction100SituationQuestionAnswer,

    @Contextual
    @SerialName("ClassifierType")
    val classifierType: ComponentsHSDPPrediction100ClassifierType,

    @SerialName("RightHz2000")
    val rightHz2000: Double,

    @SerialName("RightHz4000")
    val rightHz4000: Double,

    @SerialName("LeftHz1000")
    val leftHz1000: Double,

    @SerialName("LeftHz6000")
    val leftHz6000: Double,

    @Contextual
    @SerialName("NoisyEnvironment")
    val noisyEnvironment: ComponentsHSDPPrediction100SituationQuestionAnswer? = null,

    @SerialName("ClientVersion")
    val clientVersion: String? = null

)

package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Self-reported question answers and audiogram values used as prediction input.
 *
 * @param noisyEnvironment (optional)
 * @param clientVersion (optional)
 */
@Serializable

data class SchemasHSDPPrediction010AudiogramPredictionInput (

    @Contextual @SerialName("Age")
    val age: SchemasHSDPPrediction010AgeAnswer,

    @Contextual @SerialName("HearingIssues")
    val hearingIssues: SchemasHSDPPrediction010HearingIssuesQuestionAnswer,

    @Contextual @SerialName("HardTimeHearingOthers")
    val hardTimeHearingOthers: SchemasHSDPPrediction010SituationQuestionAnswer,

    @Contextual @SerialName("BirdsChirping")
    val birdsChirping: SchemasHSDPPrediction010SituationQuestionAnswer,

    @Contextual @SerialName("LoudEnoughButMumbled")
    val loudEnoughButMumbled: SchemasHSDPPrediction010SituationQuestionAnswer,

    @Contextual @SerialName("ClassifierType")
    val classifierType: SchemasHSDPPrediction010ClassifierType,

    @SerialName("RightHz2000")
    val rightHz2000: kotlin.Double,

    @SerialName("RightHz4000")
    val rightHz4000: kotlin.Double,

    @SerialName("LeftHz1000")
    val leftHz1000: kotlin.Double,

    @SerialName("LeftHz6000")
    val leftHz6000: kotlin.Double,

    @Contextual @SerialName("NoisyEnvironment")
    val noisyEnvironment: SchemasHSDPPrediction010SituationQuestionAnswer? = null,

    @SerialName("ClientVersion")
    val clientVersion: kotlin.String? = null

)

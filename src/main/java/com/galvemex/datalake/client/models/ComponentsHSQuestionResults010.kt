package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Question answers
 * @param birdsChirping answer to the birds chirping question
 * @param hardTimeHearingOthers answer to the hard time hearing others question
 * @param loudEnoughButMumbled answer to the loud enough but mumbled question
 * @param noisyEnvironment answer to the noisy environment question
 */

@Serializable
data class ComponentsHSQuestionResults010 (

    @SerialName(value = "BirdsChirping")
    val birdsChirping: ComponentsHSQuestionResults010QuestionAnswer,

    @SerialName(value = "HardTimeHearingOthers")
    val hardTimeHearingOthers: ComponentsHSQuestionResults010QuestionAnswer,

    @SerialName(value = "LoudEnoughButMumbled")
    val loudEnoughButMumbled: ComponentsHSQuestionResults010QuestionAnswer,

    @SerialName(value = "NoisyEnvironment")
    val noisyEnvironment: ComponentsHSQuestionResults010QuestionAnswer

)

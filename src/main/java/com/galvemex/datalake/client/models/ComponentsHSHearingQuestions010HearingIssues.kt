/*
 * Holds one hearing-issues question for kotlinx serialization: the chosen yes/no/not-sure answer,
 * the offered options and a millisecond duration, each under its capitalized JSON key and null
 * when absent.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsHSHearingQuestions010HearingIssues (

    @Contextual
    @SerialName("Answer")
    val answer: ComponentsHSHearingQuestions010OptionsYesNoNotSure? = null,

    @SerialName("Options")
    val options: List<@Contextual ComponentsHSHearingQuestions010OptionsYesNoNotSure>? = null,

    @SerialName("DurationInMilliseconds")
    val durationInMilliseconds: Int? = null
)

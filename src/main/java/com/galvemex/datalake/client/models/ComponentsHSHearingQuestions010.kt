/*
 * Holds the hearing-issue and age answers, both required because neither has a default, serialized
 * under the keys HearingIssues and Age.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsHSHearingQuestions010(
    @SerialName(value = "HearingIssues")
    val hearingIssues: ComponentsHSHearingQuestions010HearingIssues,
    @SerialName(value = "Age")
    val age: ComponentsHSHearingQuestions010Age,
)

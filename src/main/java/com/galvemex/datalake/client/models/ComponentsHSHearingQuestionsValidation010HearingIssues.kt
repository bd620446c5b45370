/*
 * Holds one hearing-issues record for kotlinx serialization; each property maps to a capitalised
 * JSON key, and all three default to null, so absent keys decode as null.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsHSHearingQuestionsValidation010HearingIssues (
    @Contextual
    @SerialName("Answer")
    public val answer: ComponentsHSHearingQuestionsValidation010OptionsYesNoNotSure? = null,

    @SerialName("Options")
    public val options: List<@Contextual ComponentsHSHearingQuestionsValidation010OptionsYesNoNotSure>? = null,

    @SerialName("DurationInMilliseconds")
    public val durationInMilliseconds: Int? = null,
)

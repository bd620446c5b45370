package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @param answer Selected answer (if present)
 */

@Serializable
data class ComponentsHSQuestionResults010QuestionAnswer (

    @SerialName(value = "Answer")
    val answer: String? = null

)

/*
 * Five-step frequency scale for how often a listening situation is hard, declared from ALWAYS to
 * NEVER, so ordinal 0 is the most frequent. Each constant's serial name equals its value, which
 * encode and decode use through toString.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Questionnaire answer to a hearing situation: how often it is hard.
 */
@Serializable
enum class ComponentsHSDPPrediction100SituationQuestionAnswer(val value: String) {
    @SerialName(value = "ALWAYS")
    ALWAYS("ALWAYS"),
    @SerialName(value = "OFTEN")
    OFTEN("OFTEN"),
    @SerialName(value = "SOMETIMES")
    SOMETIMES("SOMETIMES"),
    @SerialName(value = "RARELY")
    RARELY("RARELY"),
    @SerialName(value = "NEVER")
    NEVER("NEVER");

    /**
     * Returns the wire value, which encode and decode rely on.
     */
    override fun toString(): String = value

    /**
     * decode accepts the constant itself or its text in any case: decode("Rarely") gives RARELY,
     * while decode(3) gives null because "3" matches no value.
     */
    companion object {
        /**
         * Anything that is not this enum, including null, encodes to null.
         */
        fun encode(data: Any?): String? = if (data is ComponentsHSDPPrediction100SituationQuestionAnswer) data.toString() else null

        /**
         * Matches the enum instance itself or its value, ignoring case; no match gives null.
         */
        fun decode(data: Any?): ComponentsHSDPPrediction100SituationQuestionAnswer? = data?.let { value ->
            values().firstOrNull { value == it || value.toString().lowercase() == it.toString().lowercase() }
        }
    }
}

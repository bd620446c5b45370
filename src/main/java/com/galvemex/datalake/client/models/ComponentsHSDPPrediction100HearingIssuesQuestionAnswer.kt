/*
 * Three-way questionnaire answer, with helpers that turn it into wire text and back. The serial
 * name, value and toString of each constant are one text, so JSON and the helpers read the same
 * form.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Questionnaire answer to whether the person has hearing issues in general.
 */
@Serializable
enum class ComponentsHSDPPrediction100HearingIssuesQuestionAnswer(val value: String) {
    @SerialName(value = "YES")
    YES("YES"),
    @SerialName(value = "NO")
    NO("NO"),
    /**
     * The underscore is part of the wire text, so decode("not sure") with a space finds no match
     * and returns null.
     */
    @SerialName(value = "NOT_SURE")
    NOT_SURE("NOT_SURE");

    /**
     * Returns the wire value, which encode and decode rely on.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Anything that is not this enum, including null, encodes to null.
         */
        fun encode(data: Any?): String? = if (data is ComponentsHSDPPrediction100HearingIssuesQuestionAnswer) data.toString() else null

        /**
         * Matches the enum instance itself or its value, ignoring case; no match gives null.
         */
        fun decode(data: Any?): ComponentsHSDPPrediction100HearingIssuesQuestionAnswer? = data?.let { value ->
            values().firstOrNull { value == it || value.toString().lowercase() == it.toString().lowercase() }
        }
    }
}

/*
 * Holds a yes, no or not-sure answer to the general hearing issues question, serialized by
 * @SerialName and converted by hand through encode and decode. The wire text keeps the underscore:
 * decode("not_sure") gives NOT_SURE, but "not sure" with a space matches nothing and gives null.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Questionnaire answer to whether the person has hearing issues in general.
 */
@Serializable
enum class SchemasHSDPPrediction010HearingIssuesQuestionAnswer(val value: String) {
    @SerialName(value = "YES")
    YES("YES"),
    @SerialName(value = "NO")
    NO("NO"),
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
        fun encode(data: Any?): String? = if (data is SchemasHSDPPrediction010HearingIssuesQuestionAnswer) data.toString() else null

        /**
         * Matches the enum instance itself or its value, ignoring case; no match gives null.
         */
        fun decode(data: Any?): SchemasHSDPPrediction010HearingIssuesQuestionAnswer? = data?.let { value ->
            values().firstOrNull { value == it || value.toString().lowercase() == it.toString().lowercase() }
        }
    }
}

/*
 * One-to-ten rating carried in JSON as the digit text rather than a number. Each constant's serial
 * name, value and toString are that text, which is what encode writes and decode compares against.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Rating on a scale from 1 to 10.
 */
@Serializable
enum class ComponentsHSHearingQuestionsValidation010OptionsOneToTenRating(val value: String) {
    /**
     * Constant names carry a leading underscore because Kotlin names cannot start with a digit;
     * the wire text is the plain digit.
     */
    @SerialName(value = "1")
    _1("1"),
    @SerialName(value = "2")
    _2("2"),
    @SerialName(value = "3")
    _3("3"),
    @SerialName(value = "4")
    _4("4"),
    @SerialName(value = "5")
    _5("5"),
    @SerialName(value = "6")
    _6("6"),
    @SerialName(value = "7")
    _7("7"),
    @SerialName(value = "8")
    _8("8"),
    @SerialName(value = "9")
    _9("9"),
    /**
     * The only two-character value; text such as "010" does not match it.
     */
    @SerialName(value = "10")
    _10("10");

    /**
     * Returns the wire value, which encode and decode rely on.
     */
    override fun toString(): String = value

    /**
     * decode also works on numbers through toString: decode(7) gives _7 because "7" equals its
     * value, while decode(0) and decode(11) give null.
     */
    companion object {
        /**
         * Anything that is not this enum, including null, encodes to null.
         */
        fun encode(data: Any?): String? = if (data is ComponentsHSHearingQuestionsValidation010OptionsOneToTenRating) data.toString() else null

        /**
         * Matches the enum instance itself or its value, ignoring case; no match gives null.
         */
        fun decode(data: Any?): ComponentsHSHearingQuestionsValidation010OptionsOneToTenRating? = data?.let { value ->
            values().firstOrNull { value == it || value.toString().lowercase() == it.toString().lowercase() }
        }
    }
}

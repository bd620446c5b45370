/*
 * Defines three option constants whose toString is their wire string. The companion converts
 * between constants and strings.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable

@Serializable
enum class ComponentsHSHearingLossPrediction010OptionsYesNoMaybe(val value: String) {
    YES("YES"),
    NO("NO"),
    MAYBE("MAYBE");

    override fun toString(): String = value

    companion object {
        /**
         * Only an instance of this enum is encoded; any other input, including a plain string,
         * gives null.
         */
        fun encode(data: Any?): String? = if (data is ComponentsHSHearingLossPrediction010OptionsYesNoMaybe) data.toString() else null

        /** Matches the instance itself or its value, ignoring case. */
        fun decode(data: Any?): ComponentsHSHearingLossPrediction010OptionsYesNoMaybe? = data?.let { value ->
            val parsedValue = value.toString().lowercase()
            // Null input gives null. Otherwise "maybe" or "Maybe" lowercases to match MAYBE, and
            // unmatched text gives null.
            values().find { enumValue ->
                value == enumValue || parsedValue == enumValue.toString().lowercase()
            }
        }
    }
}

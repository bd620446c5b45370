/*
 * Maps the LEFT, NONE and RIGHT wire strings to constants of the same names, with toString
 * returning that string for the companion encode and decode helpers.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * * `LEFT` - LEFT
 * * `NONE` - NONE
 * * `RIGHT` - RIGHT
 */
@Serializable
enum class ComponentsHSHearingQuestionsValidation010OptionsLeftNoneRight(val value: String) {
    @SerialName(value = "LEFT") LEFT("LEFT"),

    @SerialName(value = "NONE") NONE("NONE"),

    @SerialName(value = "RIGHT") RIGHT("RIGHT");

    override fun toString(): String = value

    companion object {

        /**
         * Returns the wire string for an instance of this enum and null for any other value.
         */
        fun encode(data: Any?): String? = if (data is ComponentsHSHearingQuestionsValidation010OptionsLeftNoneRight) "$data" else null

        fun decode(data: Any?): ComponentsHSHearingQuestionsValidation010OptionsLeftNoneRight? {
            if (data != null) {
                val normalizedInput = "$data".lowercase()
                entries.forEach { entry ->
                    if (data == entry) {
                        return entry
                    }
                    // Case-insensitive comparison lets decode("Right") return RIGHT; unmatched or
                    // null input falls through to null.
                    if (normalizedInput == "$entry".lowercase()) {
                        return entry
                    }
                }
            }
            return null
        }
    }
}

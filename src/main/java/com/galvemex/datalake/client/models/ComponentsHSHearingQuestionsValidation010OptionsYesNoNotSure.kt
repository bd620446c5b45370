/*
 * Three answer choices whose serialized string equals the constant name. encode turns an instance
 * into that string, and decode maps an instance, or anything whose toString matches a name in any
 * case, back to a constant or null.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable

@Serializable
public enum class ComponentsHSHearingQuestionsValidation010OptionsYesNoNotSure(public val value: String) {
    YES("YES"),
    NO("NO"),
    NOT_SURE("NOT_SURE"),;

    override fun toString(): String {
        return value
    }

    public companion object {
        public fun encode(data: Any?): String? {
            // Anything that is not this enum, including the plain string "YES", encodes to null
            // rather than passing through.
            return (data as? ComponentsHSHearingQuestionsValidation010OptionsYesNoNotSure)?.toString()
        }

        // Matches either the enum instance itself or its value, ignoring case
        public fun decode(data: Any?): ComponentsHSHearingQuestionsValidation010OptionsYesNoNotSure? {
                return if (data != null) {
                    val decodedString = data.toString().lowercase()
                    values().find {
                        data == it || decodedString == it.toString().lowercase()
                    }
                } else null
              }
    }
}

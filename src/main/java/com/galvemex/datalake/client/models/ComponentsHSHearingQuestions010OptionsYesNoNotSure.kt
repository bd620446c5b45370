/*
 * Defines the three answers a yes/no/not-sure question accepts, with the wire string doubling as
 * toString output, plus companion helpers that map constants to strings and back.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ComponentsHSHearingQuestions010OptionsYesNoNotSure(val value: String) {

    @SerialName("YES")
    YES("YES"),

    @SerialName("NO")
    NO("NO"),

    @SerialName("NOT_SURE")
    NOT_SURE("NOT_SURE")
    ;

    override fun toString(): String = value

    companion object {
        fun encode(data: Any?): String? = (data as? ComponentsHSHearingQuestions010OptionsYesNoNotSure)?.toString()

        /**
         * Accepts a constant itself or any value whose toString matches a wire string ignoring
         * case, such as "not_sure"; anything else or null yields null.
         */
        fun decode(data: Any?): ComponentsHSHearingQuestions010OptionsYesNoNotSure? {
            if (data != null) {
                val enumValue = data.toString().lowercase()
                for (element in values()) {
                    if (data == element) {
                        return element
                    }
                    if (enumValue == element.toString().lowercase()) {
                        return element
                    }
                }

            }
            return null
        }
    }
}

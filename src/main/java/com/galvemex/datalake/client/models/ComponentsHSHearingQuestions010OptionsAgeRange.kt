/*
 * Lists the age ranges a hearing questionnaire can report, each serialized under and printed as
 * its RANGE_ wire string. The companion's encode and decode convert between those strings and
 * constants outside the serializer.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ComponentsHSHearingQuestions010OptionsAgeRange(val value: String) {

    @SerialName("RANGE_13_18")
    _13_18("RANGE_13_18"),

    @SerialName("RANGE_19_29")
    _19_29("RANGE_19_29"),

    @SerialName("RANGE_30_39")
    _30_39("RANGE_30_39"),

    @SerialName("RANGE_40_49")
    _40_49("RANGE_40_49"),

    @SerialName("RANGE_50_59")
    _50_59("RANGE_50_59"),

    @SerialName("RANGE_60_69")
    _60_69("RANGE_60_69"),

    @SerialName("RANGE_70_79")
    _70_79("RANGE_70_79"),

    @SerialName("RANGE_80_89")
    _80_89("RANGE_80_89"),

    @SerialName("RANGE_90")
    _90("RANGE_90")
    ;

    override fun toString(): String = value

    companion object {
        /**
         * Returns null for anything that is not one of these constants, including null itself.
         */
        fun encode(data: Any?): String? = (data as? ComponentsHSHearingQuestions010OptionsAgeRange)?.toString()

        fun decode(data: Any?): ComponentsHSHearingQuestions010OptionsAgeRange? {
            if (data != null) {
                val enumValue = data.toString().lowercase()
                for (element in values()) {
                    if (data == element) {
                        return element
                    }
                    // Matching is case-insensitive against the wire string, so "range_19_29"
                    // decodes to _19_29; input that matches no constant falls through to null.
                    if (enumValue == element.toString().lowercase()) {
                        return element
                    }
                }

            }
            return null
        }
    }
}

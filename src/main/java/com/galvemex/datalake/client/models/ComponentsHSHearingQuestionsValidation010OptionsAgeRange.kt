/*
 * Maps the age-range wire strings to enum constants whose names drop the RANGE prefix; toString
 * returns the wire string, so encode emits it and decode matches against it case-insensitively.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * * `RANGE_13_18` - RANGE_13_18
 * * `RANGE_19_29` - RANGE_19_29
 * * `RANGE_30_39` - RANGE_30_39
 * * `RANGE_40_49` - RANGE_40_49
 * * `RANGE_50_59` - RANGE_50_59
 * * `RANGE_60_69` - RANGE_60_69
 * * `RANGE_70_79` - RANGE_70_79
 * * `RANGE_80_89` - RANGE_80_89
 * * `RANGE_90` - RANGE_90
 */
@Serializable
enum class ComponentsHSHearingQuestionsValidation010OptionsAgeRange(val value: String) {
    @SerialName(value = "RANGE_13_18") _13_18("RANGE_13_18"),

    @SerialName(value = "RANGE_19_29") _19_29("RANGE_19_29"),

    @SerialName(value = "RANGE_30_39") _30_39("RANGE_30_39"),

    @SerialName(value = "RANGE_40_49") _40_49("RANGE_40_49"),

    @SerialName(value = "RANGE_50_59") _50_59("RANGE_50_59"),

    @SerialName(value = "RANGE_60_69") _60_69("RANGE_60_69"),

    @SerialName(value = "RANGE_70_79") _70_79("RANGE_70_79"),

    @SerialName(value = "RANGE_80_89") _80_89("RANGE_80_89"),

    @SerialName(value = "RANGE_90") _90("RANGE_90");

    override fun toString(): String = value

    companion object {

        /**
         * Yields the wire string, such as RANGE_30_39, only for an instance of this enum; any
         * other input, including null or a plain string, gives null.
         */
        fun encode(data: Any?): String? = if (data is ComponentsHSHearingQuestionsValidation010OptionsAgeRange) "$data" else null

        fun decode(data: Any?): ComponentsHSHearingQuestionsValidation010OptionsAgeRange? {
            if (data != null) {
                // Matching goes through toString, so the wire string is compared, not the constant
                // name: decode("range_19_29") returns _19_29, while decode("_19_29") finds
                // nothing.
                val normalizedInput = "$data".lowercase()
                entries.forEach { entry ->
                    if (data == entry) {
                        return entry
                    }
                    if (normalizedInput == "$entry".lowercase()) {
                        return entry
                    }
                }
            }
            // Reached for null input or when no entry matches, for example "RANGE_91".
            return null
        }
    }
}

package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ComponentsHSDPPrediction100AgeAnswer(val value: kotlin.String) {


    /**
     * The wire string must equal value, since toString and decode both rely on value rather than
     * the constant name.
     */
    @SerialName(value = "RANGE_13_18")
    _13_18("RANGE_13_18"),

    @SerialName(value = "RANGE_19_29")
    _19_29("RANGE_19_29"),

    @SerialName(value = "RANGE_30_39")
    _30_39("RANGE_30_39"),

    @SerialName(value = "RANGE_40_49")
    _40_49("RANGE_40_49"),

    @SerialName(value = "RANGE_50_59")
    _50_59("RANGE_50_59"),

    @SerialName(value = "RANGE_60_69")
    _60_69("RANGE_60_69"),

    @SerialName(value = "RANGE_70_79")
    _70_79("RANGE_70_79"),

    @SerialName(value = "RANGE_80_89")
    _80_89("RANGE_80_89"),

    @SerialName(value = "RANGE_90")
    _90("RANGE_90");

    /**
     * Override [toString()] to avoid using the enum variable name as the value, and instead use
     * the actual [value].
     */
    override fun toString(): String = value

    /**
     * encode returns null for anything that is not this enum, including a plain String equal to a
     * wire value.
     */
    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is ComponentsHSDPPrediction100AgeAnswer) "$data" else null

        /**
         * Returns a valid [ComponentsHSDPPrediction100AgeAnswer] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): ComponentsHSDPPrediction100AgeAnswer? = data?.let {
          // Matching ignores case and compares against the wire string, so "range_40_49" decodes
          // to _40_49 while the constant name "_40_49" decodes to null.
          val normalizedData = "$it".lowercase()
          // Yields null when nothing matches, so unknown wire values never throw here; callers
          // must handle the null.
          values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}

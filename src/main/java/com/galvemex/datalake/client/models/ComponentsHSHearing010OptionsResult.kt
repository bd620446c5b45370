/*
 * Maps three hearing ratings to string values; companion helpers turn an instance into its string
 * and parse any input back to a constant.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable

@Serializable
public enum class ComponentsHSHearing010OptionsResult(public val `value`: kotlin.String) {
    POOR("POOR"),
    FAIR("FAIR"),
    GOOD("GOOD"),
    ;

    override fun toString(): kotlin.String = value
    public companion object {
        public fun encode(`data`: kotlin.Any?): kotlin.String? = data.takeIf { it is ComponentsHSHearing010OptionsResult }?.toString()

        /**
         * Matches by identity or case-insensitively on toString(), so "good" gives GOOD; null or
         * unmatched input returns null.
         */
        public fun decode(`data`: kotlin.Any?): ComponentsHSHearing010OptionsResult? = data?.let{val parsedData = data.toString().lowercase()
        values().firstOrNull { it -> data == it || parsedData == it.toString().lowercase()}}
    }
}

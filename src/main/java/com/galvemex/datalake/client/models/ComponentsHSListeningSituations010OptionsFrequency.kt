/*
 * Lists the frequency choices for a listening-situation option, each carrying a string value that
 * toString returns. The companion's encode turns an entry into that value, and decode maps an
 * entry or a string back to an entry, giving null when nothing matches.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable

@Serializable
enum class ComponentsHSListeningSituations010OptionsFrequency(val value: String) {
    ALWAYS("ALWAYS"),
    OFTEN("OFTEN"),
    SOMETIMES("SOMETIMES"),
    RARELY("RARELY"),
    NEVER("NEVER"),
    SKIPPED("SKIPPED"),
    DISABLED("DISABLED");

    override fun toString(): String = value

    companion object {
        /**
         * Only enum entries are encoded: encode(OFTEN) gives "OFTEN", while encode("OFTEN") gives
         * null.
         */
        fun encode(data: Any?): String? = if (data is ComponentsHSListeningSituations010OptionsFrequency) data.toString() else null
        // Matches the entry itself or its value, ignoring case
        fun decode(data: Any?): ComponentsHSListeningSituations010OptionsFrequency? = data?.let { value -> ComponentsHSListeningSituations010OptionsFrequency.values().firstOrNull { value == it || value.toString().lowercase() == it.toString().lowercase() } }
    }
}

/*
 * Lists the two ways hearing screening results can be interpreted, each tied to its serialized
 * string, with helpers converting between constants and that string.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Determines which parts of the hearing screening results will be interpreted.
 *
 */
@Serializable
enum class ComponentsHSAPMInput010ResultsInterpretationType(
    val value: String) {
    /**
     * Interprets standard hearing screening results.
     *
     */
    @SerialName("Standard")
    Standard("Standard"),
    /**
     * Interprets HelloGo specific hearing screening results.
     *
     */
    @SerialName("HelloGo")
    HelloGo("HelloGo");

    /**
     * Returns the serialized string, which encode and decode both compare against.
     */
    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Any argument that is not a constant, even a matching string, yields null.
         */
        fun encode(`data`: Any?): String? {
            return if (data is ComponentsHSAPMInput010ResultsInterpretationType) {
                data.toString()
            } else {
                null
            }
        }

        fun decode(`data`: Any?): ComponentsHSAPMInput010ResultsInterpretationType? {
            if (data == null) {
                return null
            }

            // Matching ignores case, so "HELLOGO" gives HelloGo; unknown text gives null.
            val dataStr = data.toString().lowercase()
            return values().find { data == it || dataStr == it.toString().lowercase() }
        }
    }
}

package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable

/**
 * Hearing loss prediction result label: NORMAL, MILD, MODERATE or SEVERE.
 */
@Serializable
enum class ComponentsHSTestResultDisplayed010OptionsHearingLossPrediction(val value: String) {
    NORMAL("NORMAL"),
    MILD("MILD"),
    MODERATE("MODERATE"),
    SEVERE("SEVERE");
    /**
     * encode and decode both go through this, so the wire string is the constructor value rather
     * than the constant name.
     */
    override fun toString(): String = value

    companion object {
        /** Encodes this enum value to its String representation, or null for anything else */
        fun encode(data: Any?): String? {
            if (data !is ComponentsHSTestResultDisplayed010OptionsHearingLossPrediction) return null
            return data.toString()
        }

        /** Creates an enum value from its String representation, ignoring case; null if nothing matches */
        fun decode(data: Any?): ComponentsHSTestResultDisplayed010OptionsHearingLossPrediction? {
            if (data == null) return null
            val normalizedData = data.toString().lowercase()
            for (value in ComponentsHSTestResultDisplayed010OptionsHearingLossPrediction.values()) {
                if (data == value) return value
                val normalizedValue = value.toString().lowercase()
                // Both sides are lowercased, so "mild" or "Mild" decodes to MILD; unmatched input
                // falls through to null instead of throwing.
                if (normalizedData ==  normalizedValue) return value
            }
            return null
        }
    }
}

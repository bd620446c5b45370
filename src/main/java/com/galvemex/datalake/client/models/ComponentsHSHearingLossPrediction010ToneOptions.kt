/*
 * Ties four severity constants to the strings used in serialized data; encode gives a constant's
 * string, and decode accepts a constant or any string that matches one, whatever its case.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ComponentsHSHearingLossPrediction010ToneOptions(val value: String) {
    @SerialName(value = "NORMAL")
    NORMAL("NORMAL"),
	@SerialName(value = "MILD")
	MILD("MILD"),
	@SerialName(value = "MODERATE")
	MODERATE("MODERATE"),
	@SerialName(value = "SEVERE")
	SEVERE("SEVERE");

    override fun toString() = this.value

    companion object {
        fun encode(data: Any?): String? {
            // Any other input, including a plain string, encodes to null.
            if(data is ComponentsHSHearingLossPrediction010ToneOptions) return data.toString()
            return null
        }

        // Matches either the same constant or a case-insensitive string form of it
        fun decode(data: Any?): ComponentsHSHearingLossPrediction010ToneOptions? {
            if(data == null) return null

            // Lowercasing both sides lets "mild" or "Mild" decode to MILD, while an unmatched
            // string yields null.
            val lower = data.toString().lowercase()
            return ComponentsHSHearingLossPrediction010ToneOptions.values().firstOrNull {
                data == it || it.toString().lowercase() == lower
            }
        }
    }
}

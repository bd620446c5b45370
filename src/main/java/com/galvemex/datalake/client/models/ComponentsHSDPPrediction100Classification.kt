/*
 * Hearing loss classes of a prediction, declared from NORMAL to SEVERE, so ordinal and compareTo
 * follow that order. kotlinx serialization uses the serial names, while encode and decode go
 * through toString and the value field, which hold the same text.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Hearing loss class of the predicted audiogram.
 */
@Serializable
enum class ComponentsHSDPPrediction100Classification(val value: String) {
    @SerialName(value = "NORMAL")
    NORMAL("NORMAL"),
    @SerialName(value = "MILD")
    MILD("MILD"),
    @SerialName(value = "MODERATE")
    MODERATE("MODERATE"),
    @SerialName(value = "SEVERE")
    SEVERE("SEVERE");

    /**
     * Returns the wire value, which encode and decode rely on.
     */
    override fun toString(): String = value

    /**
     * decode("Moderate") gives MODERATE, but decode(" moderate ") gives null because spaces are
     * not trimmed.
     */
    companion object {
        /**
         * Anything that is not this enum, including null, encodes to null.
         */
        fun encode(data: Any?): String? = if (data is ComponentsHSDPPrediction100Classification) data.toString() else null

        /**
         * Matches the enum instance itself or its value, ignoring case; no match gives null.
         */
        fun decode(data: Any?): ComponentsHSDPPrediction100Classification? = data?.let { value ->
            values().firstOrNull { value == it || value.toString().lowercase() == it.toString().lowercase() }
        }
    }
}

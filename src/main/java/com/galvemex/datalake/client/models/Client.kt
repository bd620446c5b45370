/*
 * Defines the client kinds a scenario can belong to, serialized by their string value, with
 * companion helpers that turn an instance into that string and map arbitrary input back to an
 * instance.
 */
package com.galvemex.datalake.client.models

import java.util.Locale

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Client associated with the user scenario
 */
@Serializable
public enum class Client(public val value: kotlin.String) {
    @SerialName(value = "Screener")
    Screener("Screener"),
    @SerialName(value = "Mobile")
    Mobile("Mobile"),
    @SerialName(value = "FittingSoftware")
    FittingSoftware("FittingSoftware");

    override fun toString() = value

    public companion object {

        /**
         * Returns the string value only for Client instances; any other input, including null,
         * yields null.
         */
        public fun encode(data: Any?): kotlin.String? = when (data) {
            is Client -> "$data"
            else -> null
        }

        // Matches either the same instance or the value, ignoring case
        public fun decode(data: Any?): Client? = data?.let {
            // For example, "MOBILE" becomes "mobile" and resolves to Mobile; input matching no
            // entry gives null.
            val normalizedInput = "$it".lowercase()
            Client.values().firstOrNull { value ->
                it == value || normalizedInput == "$value".lowercase()
            }
        }
    }
}

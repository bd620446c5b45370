/*
 * Names which classifier read the screening results, as two enum constants that serialize by
 * @SerialName and are converted by hand through encode and decode in the companion. decode ignores
 * case, so "hellogo" and "HELLOGO" both give HelloGo, while the serializer alone accepts only the
 * exact text.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Classifier type of the received data: which parts of the hearing screening results are interpreted.
 */
@Serializable
enum class SchemasHSDPPrediction010ClassifierType(val value: String) {
    @SerialName(value = "Standard")
    Standard("Standard"),
    @SerialName(value = "HelloGo")
    HelloGo("HelloGo");

    /**
     * Returns the wire value, which encode and decode rely on.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Anything that is not this enum, including null, encodes to null.
         */
        fun encode(data: Any?): String? = if (data is SchemasHSDPPrediction010ClassifierType) data.toString() else null

        /**
         * Matches the enum instance itself or its value, ignoring case; no match gives null.
         */
        fun decode(data: Any?): SchemasHSDPPrediction010ClassifierType? = data?.let { value ->
            values().firstOrNull { value == it || value.toString().lowercase() == it.toString().lowercase() }
        }
    }
}

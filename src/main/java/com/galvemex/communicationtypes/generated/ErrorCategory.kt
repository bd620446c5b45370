package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Common error category values
 *
 * The error category provides additional information about the nature of the error.
 */
@Serializable
enum class ErrorCategory(val value: Short) {
    /**
     * The intended functionality cannot be executed due to failures in the communication to the device
     */
    @SerialName("0")
    COMMUNICATION(0),

    /**
     * The intended functionality cannot be executed due to a device exception
     */
    @SerialName("1")
    EXCEPTION(1),

    /**
     * The error category is unknown
     */
    @SerialName("255")
    UNKNOWN(255);

    /**
     * Lookups compare the numeric value, not the serial name string.
     */
    companion object {
        fun createFromValue(value: Short): ErrorCategory {
            // Throws NoSuchElementException when no entry matches, e.g. a received value of 2 has
            // no category and is not mapped to UNKNOWN.
            return values().first { it.value == value }
        }

        /**
         * Creates an array of ErrorCategory from received shorts
         *
         * @param values The received short values
         */
        fun createFromValues(values: Array<Short>): Array<ErrorCategory> {
            // Keeps the input order and length, and fails as a whole if any single value is
            // unmatched.
            return values.map(::createFromValue).toTypedArray()
        }
    }
}

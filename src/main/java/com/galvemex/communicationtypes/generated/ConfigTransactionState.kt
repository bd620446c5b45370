package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// This file is generated. Don't edit.

/**
 * States of a configuration transaction
 */
@Serializable
public enum class ConfigTransactionState(public val value: Short){
    /**
     * The configuration transaction is closed
     */
    @SerialName("0") CLOSED(0),

    /**
     * The configuration transaction is open
     */
    @SerialName("1") OPEN(1);

    public companion object {
        /**
         * Creates an enum for a given value.
         */
        public fun createFromValue(value: Short): ConfigTransactionState {
            // first throws NoSuchElementException when no entry matches, e.g. a value of 2.
            return ConfigTransactionState.values().first { it.value == value }
        }

        /**
         * Creates an array of enums for a given array of values.
         */
        public fun createFromValues(values: Array<Short>): Array<ConfigTransactionState> {
            // Keeps input order; a single unknown value throws and no array is returned.
            return values.map { _value -> createFromValue(_value) }.toTypedArray()
        }
    }
}

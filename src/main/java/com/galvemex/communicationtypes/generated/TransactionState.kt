package com.galvemex.communicationtypes.generated

import java.util.NoSuchElementException

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 *  Defines the possible states in the update process
 */
@Serializable
enum class TransactionState(val value: Short) {
    /**
     * The update process is closed
     */
    @SerialName("0")
    CLOSED(0),

    /**
     * The update process is open
     */
    @SerialName("1")
    OPEN(1),

    /**
     * The data is currently being updated
     */
    @SerialName("2")
    UPDATE_OPEN(2),

    /**
     * The current data was successfully updated and is now ready to be sealed. No other data should be updated afterwards.
     */
    @SerialName("3")
    UPDATE_READY(3),

    /**
     * The current stored data will be replaced by the updated data
     */
    @SerialName("4")
    UPDATE_REPLACED(4),

    /**
     * The update process was not successful and now waits for a retry
     */
    @SerialName("5")
    UPDATE_RETRY(5);
    /**
     * Each SerialName string mirrors the numeric value. Keep both in step when adding a constant,
     * because serialization uses the names while createFromValue matches the numbers.
     */
    companion object {
        /**
         * Create a [TransactionState] instance based on its serialized value.
         *
         * @param value the serialized value of the [TransactionState] to create.
         * @return the [TransactionState] instance based on its serialized value.
         * @exception NoSuchElementException When no such value exists.
         */
        fun createFromValue(value: Short): TransactionState {
            val transactionState = TransactionState.values()
            .first {
                // first throws NoSuchElementException when no constant has this value, for example
                // 6 or -1.
                it.value == value
            }
            return transactionState
        }

        /**
         * Create an array of [TransactionState] instances based on the serialized values.
         *
         * @param values an array containing the serialized values of the [TransactionState] to create.
         * @return an array of [TransactionState] instances based on their serialized values.
         * @exception NoSuchElementException When a matching value doesn't exist.
         */
        fun createFromValues(values: Array<Short>): Array<TransactionState> {
            // A single unknown value aborts the whole conversion, so no partial array is returned.
            // An empty input yields an empty array.
            return values.map { TransactionState.createFromValue(it) }.toTypedArray()
        }
    }
}

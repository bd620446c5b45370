package com.galvemex.communicationtypes.generated

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * The serial names are the numeric values as strings, so serialized data carries "0" or "1" rather
 * than the constant names.
 */
@Serializable
public enum class ConfigTransactionAction(public val value: Short) {
    /**
     * The only valid way to open a transaction on a list. Open can be called multiple times in a row without being closed. If a second open is called on a list, it will return StatusBlocked.  Open creates a new memory state of the list (not written to NVM, lost on power cycle). All subsequent configuration messages are modifying the memory state. Physical changes will be executed on commit.
     */
    @SerialName(value = "0")
    OPEN(value = 0.toShort()),
    /**
     * Make the temporary configuration state permanent. After calling commit, the open command has to be executed again to be able to modify the list again.
     */
    @SerialName(value = "1")
    COMMIT(value = 1.toShort());
    public companion object {
        /**
         * Throws NoSuchElementException for any value other than 0 or 1. createFromValues fails
         * the same way if any element is unknown.
         */
        public fun createFromValue(value: Short): ConfigTransactionAction =
            ConfigTransactionAction.values().first { it.value == value }

        public fun createFromValues(values: Array<Short>): Array<ConfigTransactionAction> =
            values.map { ConfigTransactionAction.createFromValue(it) }.toTypedArray()
    }
}

/*
 * Maps the numeric error codes of a transfer function measurement to named causes, and decodes
 * single codes or arrays of codes. The SerialName on each entry makes kotlinx serialization use
 * the code's digits as the entry's name.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TransferFunctionMeasurementErrorCause(val value: Short) {
    /** No error. */
    @SerialName("0")
    NONE(0),

    /** Invalid I/O config. */
    @SerialName("1")
    INVALID_IO_CONFIG(1),

    /** Program transition. */
    @SerialName("2")
    PROGRAM_TRANSITION(2),

    /** DAC muted. */
    @SerialName("3")
    DAC_MUTE(3),

    /** Fitting mode state change. */
    @SerialName("4")
    FITTING_MODE_STATE_CHANGE(4),

    /** Invalid argument. */
    @SerialName("5")
    INVALID_ARGUMENT(5);

    companion object {
        /**
         * Returns the entry whose value matches, and first throws NoSuchElementException when no
         * entry matches, as for the code 6.
         */
        fun createFromValue(value: Short): TransferFunctionMeasurementErrorCause {
            return values().first { it.value == value }
        }

        /**
         * The result keeps the input order, and one unknown code makes the whole call throw.
         */
        fun createFromValues(values: Array<Short>): Array<TransferFunctionMeasurementErrorCause> {
            return values.map { value ->
                createFromValue(value)
            }.toTypedArray()
        }
    }
}

package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Selection of a signal source to be measured.
 */
@Serializable
public enum class TransferFunctionMeasurementSignalSelection(
    public val `value`: Short,
) {
    /** The front microphone signal is used to calculate the transfer function. */
    @SerialName("0")
    FRONT_MIC(0),
    /** The back microphone signal is used to calculate the transfer function. */
    @SerialName("1")
    BACK_MIC(1),
    /** The output signal of the beamformer is used to calculate the transfer function. */
    @SerialName("2")
    BF_OUT(2),
    /** The DAC input signal is used to calculate the transfer function. */
    @SerialName("3")
    DAC_MONITOR(3),
    ;

    public companion object {
        /**
         * Throws NoSuchElementException for any value outside 0..3 instead of returning null.
         */
        public fun createFromValue(`value`: Short): TransferFunctionMeasurementSignalSelection = TransferFunctionMeasurementSignalSelection.values().first {
            it.value == value
        }

        /**
         * Keeps input order; one unmapped value fails the whole array, and an empty array yields
         * an empty one.
         */
        public fun createFromValues(values: Array<Short>): Array<TransferFunctionMeasurementSignalSelection> = values.map {
            createFromValue(it)
        }.toTypedArray()
    }
}

package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Transfer function measurement status
 */
@Serializable
public enum class TransferFunctionMeasurementStatus(
    public val `value`: Short,
) {
    /** Is set when no transfer function has been measured yet since the last softwarereset of the firmware. Once the measurement has started, the state switches to #transferFunctionMeasurementStatusInProgress. If the measurement was aborted during startup (#transferFunctionMeasurementStartAction and switching to #transferFunctionMeasurementStatusIdle) this is marked later on in #deviceMessageFittingStatistic */
    @SerialName("0")
    IDLE(0),
    /**  Once the measurement has started, the state switches to #transferFunctionMeasurementStatusInProgress and after the successful termination to #transferFunctionMeasurementStatusFinished */
    @SerialName("1")
    IN_PROGRESS(1),
    /** Once the measurement finished, the state switches to #transferFunctionMeasurementStatusFinished. */
    @SerialName("2")
    FINISHED(2),
    /** State switches to #transferFunctionMeasurementStatusAborted when the audio path for the suflt engine could not be set, the suflt engine could not be started or the sufilt engine aborted during measurement. */
    @SerialName("3")
    ABORTED(3),
    ;

    public companion object {
        /**
         * Throws NoSuchElementException when no constant matches, e.g. 4, so unknown statuses must
         * be caught, not null-checked. values() builds a new array on each call.
         */
        public fun createFromValue(`value`: Short): TransferFunctionMeasurementStatus = TransferFunctionMeasurementStatus.values().first {
            it.value == value
        }

        /**
         * Converts in input order; an empty array gives an empty array, and a single unknown value
         * makes the whole call throw.
         */
        public fun createFromValues(values: Array<Short>): Array<TransferFunctionMeasurementStatus> = values.map {
            createFromValue(it)
        }.toTypedArray()
    }
}

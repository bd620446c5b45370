package com.galvemex.mobilecore

/**
 * Basic contract for communicating with device via AAP.
 */
interface ObjectWriter {

    /**
     * Contract for observing state of write operation.
     */
    interface Observer {
        /**
         * Signal to the observer that a write is about to start.
         *
         * @param values list of objects with the values that should be written
         */
        fun onObjectWriteStart(values: List<ObjectMessage>)

        /**
         * Signal to the observer that a write has been completed.
         *
         * @param error null if a write finished successfully, otherwise phrase explaining the failure
         */
        fun onObjectWriteEnd(error: CommunicationFailureReason?)
    }

    /**
     * Register an observer for status updates.
     *
     * @param observer observer to be added
     */
    fun registerObserver(observer: ObjectWriter.Observer)

    /**
     * Unregister an observer for status updates.
     *
     * @param observer observer to be removed
     */
    fun unregisterObserver(observer: ObjectWriter.Observer)

    /**
     * Write values to FOTA objects.
     *
     * Some objects have more than one entry that can be written in a single operation.
     * The [values] should be ordered and maintain locally how many entries per object
     * have already been written to calculate the next slot.
     *
     * @param values list of FOTA objects with the values that should be written in the operation
     * @return null if write was successfully started, otherwise failure reason
     */
    fun write(values: List<ObjectMessage>): CommunicationFailureReason?
}

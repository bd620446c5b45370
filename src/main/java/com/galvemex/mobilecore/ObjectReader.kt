package com.galvemex.mobilecore

/**
 * Basic contract for reading from device via FOTA.
 */
interface ObjectReader {

    /**
     * Type representing the result of an asynchronous read operation.
     *
     * @property response object responses for the requested entries
     * @property communicationFailureReason null if the read succeeded, otherwise the failure reason.
     */
    data class ReadResult(
        val response: List<ObjectResponse>,
        val communicationFailureReason: CommunicationFailureReason?
    )

    /**
     * Contract for observing state of read operation.
     */
    interface Observer {
        /**
         * Signal to the observer that a read is about to start.
         *
         * @param specs list of objects to be read
         */
        fun onObjectReadStart(specs: List<ObjectRequest>)

        /**
         * Signal to the observer that a read has been completed.
         *
         * @param objects list of objects with the values that were read
         * @param error null if a read finished successfully, otherwise phrase explaining the failure
         */
        fun onObjectReadEnd(
            objects: List<ObjectResponse>,
            error: CommunicationFailureReason?
        )
    }

    /**
     * Read FOTA values asynchronously.
     * This method is guaranteed to call the [result] callback eventually.
     *
     * @param requests the objects for which to read values
     * @param priority priority to use for this request
     * @param result closure that is called on completion
     */
    fun readAsync(
        requests: List<ObjectRequest>,
        priority: ObjectAccessPriority,
        result: (ReadResult) -> Unit
    )

    /**
     * Register an observer for status updates.
     *
     * @param observer observer to be added
     */
    fun registerObserver(observer: ObjectReader.Observer)

    /**
     * Unregister an observer for status updates.
     *
     * @param observer observer to be removed
     */
    fun unregisterObserver(observer: ObjectReader.Observer)
}

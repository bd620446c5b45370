package com.galvemex.health.device.samaccess

/**
 * Represents possible reasons for [SamAccessException].
 */
sealed interface SamAccessExceptionReason {

    /**
     * More details about the error when bad request data was provided.
     */
    sealed interface BadRequest : SamAccessExceptionReason {

        /**
         * Used when the error is not explicitly mapped by this implementation.
         *
         * @property message Human readable error message
         */
        class Common(
            val message: String,
        ) : BadRequest

        /**
         * The request is not understood by the device or invalid for the current state.
         */
        object Unsupported : BadRequest

        /**
         * The request for an array object cannot be [DeviceObject].Array because no length specified.
         */
        object EmptyArrayReadRequest : BadRequest
    }

    /**
     * More details about the error in case of a communication error.
     */
    sealed interface CommunicationError : SamAccessExceptionReason {

        /**
         * The operation failed due to the absence of an active connection.
         */
        object NotConnected : CommunicationError

        /**
         * Indicates that a general operation failure occurred, which wasn't covered by other reasons.
         *
         * @property message Human readable error message
         */
        class OperationFailure(
            val message: String,
        ) : CommunicationError
    }
}

package com.galvemex.health.device.samaccess

/**
 * Exceptions which can be thrown by `SamAccess`.
 */
sealed class SamAccessException(message: String = "", cause: Throwable? = null) : Exception(message, cause) {
    /**
     * Exception which is thrown when a request contains bade data.
     */
    class BadRequestException : SamAccessException {
        val reason: SamAccessExceptionReason.BadRequest

        /**
         * Carries no message; callers read the typed reason instead, which toHealthError maps to a
         * HealthError.
         */
        constructor(reason: SamAccessExceptionReason.BadRequest) : super() {
            this.reason = reason
        }
    }

    /**
     * Exception which is thrown when a read request contains bade data and
     * could not be deserialized.
     */
    class DeserializationException : SamAccessException {
        /**
         * The cause is required, so toHealthError always has a throwable to map for
         * deserialization failures.
         */
        constructor(cause: Throwable) : super(cause = cause) {
        }
    }

    /**
     * Exception which is thrown when a communication error is detected.
     */
    class CommunicationException : SamAccessException {
        val reason: SamAccessExceptionReason.CommunicationError
        /**
         * The message stays empty; the communication reason is kept separately and drives the
         * HealthError mapping.
         */
        constructor(reason: SamAccessExceptionReason.CommunicationError) : super() {
            this.reason = reason
        }
    }

    /**
     * Exception which is thrown when an unknown error occurs.
     */
    class UnknownException : SamAccessException {
        /**
         * Only this subtype sets a message, and toHealthError passes it through as an internal
         * failure.
         */
        constructor(message: String) : super(message) {
        }
    }
}

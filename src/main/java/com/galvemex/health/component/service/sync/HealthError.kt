package com.galvemex.health.component.service.sync

/**
 * Error object, holding information about an error that occurred when using the [Health] component.
 *
 * Use [HealthError] in a `when` statement to handle each of the specified cases:
 * ```
 * when (error) {
 *     is HealthError.CommunicationFailure -> { /* react to communication failure */ }
 *     ...
 * }
 * ```
 */
sealed interface HealthError {

    /**
     * Indicates that some communication failed to succeed.
     */
    data class CommunicationFailure(val reason: CommunicationFailureReason)
        : HealthError

    /** The reason why the communication failed to succeed. */
    sealed class CommunicationFailureReason {

        /** Indicates that a remote operation has been refused by the hearing instrument. */
        data class OperationFailure(val message: String) : CommunicationFailureReason()

        /** Indicates that a remote operation cannot be performed because no connection with
         * the hearing instrument is established. */
        object NotConnected : CommunicationFailureReason()
    }

    /**
     * Indicates that some internal error has occurred.
     */
    data class InternalFailure(val message: String)
        : HealthError

    /**
     * Indicates that an argument is invalid,
     * e.g. due to incorrect dates or an incompatible interval (e.g. `fromDate.isAfter(toDate)`).
     *
     * @param reason The reason for the failure.
     */
    data class InvalidArgument(val reason: InvalidArgumentReason)
        : HealthError

    /**
     * Reasons for an InvalidArgument error. A Kotlin sealed class, so a `when` over these subtypes
     * can be exhaustive without an `else` branch. Adding a subtype breaks every such `when` at
     * compile time until the new case is handled.
     */
    sealed class InvalidArgumentReason {

        /**
         * Indicates that the string representation of a date value is invalid.
         *
         * @param message Description of expected date format.
         */
        data class IncorrectDate(val message: String)
            : InvalidArgumentReason()

        /**
         * Indicates that the specified starting date is greater than the end date.
         */
        object IncorrectDateInterval
            : InvalidArgumentReason()

        /**
         * Indicates that a specified health value is invalid,
         * e.g. negative values for counts that must not be negative.
         */
        object IncorrectHealthValue
            : InvalidArgumentReason()

        /**
         * Indicates that a specified date is out of range.
         *
         * @param message Description of incompatible date range.
         */
        data class OutOfRange(val message: String)
            : InvalidArgumentReason()
    }

    /**
     * Indicates a request cannot be completed on this platform.
     */
    data class InvalidRequest(val reason: InvalidRequestReason)
        : HealthError

    /**
     * Reasons for an InvalidRequest error. Unsupported is the only subtype, but callers should
     * still match on the type rather than assume it, since a later subtype would otherwise fall
     * through unhandled.
     */
    sealed class InvalidRequestReason {

        /** Indicates that the requested operation is not supported on this platform. */
        object Unsupported
            : InvalidRequestReason()
    }

    /**
     * Indicates that a data synchronization operation failed to complete.
     */
    data class DataSyncFailure(val reason: DataSyncFailureReason)
        : HealthError

    /**
     * Reasons for a DataSyncFailure error. SyncDisabled and SyncInProgress are objects, so each is
     * a single instance. Compare them with `is` or `==`; they carry no data to inspect.
     */
    sealed class DataSyncFailureReason {

        /** Indicates that data synchronization was not enabled at the time the operation was requested. */
        object SyncDisabled
            : DataSyncFailureReason()

        /** Indicates that a data synchronization operation is already in progress. */
        object SyncInProgress : DataSyncFailureReason()
    }

    /**
     * Indicates that an analytics logging operation failed to complete.
     */
    data class AnalyticsLoggingFailure(val reason: AnalyticsLoggingFailureReason)
        : HealthError

    /**
     * Reasons for an AnalyticsLoggingFailure error. The two cases mirror each other:
     * LoggingDisabled is for a stop request when nothing is running, and LoggingInProgress is for
     * a start request when logging is already running.
     */
    sealed class AnalyticsLoggingFailureReason {

        /** Indicates that there was an attempt to stop an analytics logging operation, while logging was disabled. */
        object LoggingDisabled : AnalyticsLoggingFailureReason()

        /** Indicates that there was an attempt to start an analytics logging operation, while logging was already in progress. */
        object LoggingInProgress : AnalyticsLoggingFailureReason()
    }

    /**
     * Indicates that a statistics request failed to succeed.
     */
    data class StatisticsFailure(val reason: StatisticsFailureReason)
        : HealthError

    /**
     * Reasons for a StatisticsFailure error. NoHealthProfile here is a different type from
     * LiveValueFailureReason.NoHealthProfile. A `when` branch must name the nested type it
     * matches.
     */
    sealed class StatisticsFailureReason {

        /** Indicates that the request requires a health profile to be registered with the Health component, but none has been found. */
        object NoHealthProfile : StatisticsFailureReason()
    }

    /**
     * Indicates that a live value request failed to succeed.
     */
    data class LiveValueFailure(val reason: LiveValueFailureReason)
        : HealthError

    /**
     * Reasons for a LiveValueFailure error. SyncDisabled here is a different type from
     * DataSyncFailureReason.SyncDisabled, even though both share the simple name.
     */
    sealed class LiveValueFailureReason {

        /** Indicates that the request requires a health profile to be registered with the Health component, but none has been found. */
        object NoHealthProfile : LiveValueFailureReason()

        /** Indicates that live value requests are currently disabled. */
        object SyncDisabled : LiveValueFailureReason()

        /** Indicates that no phone ear device is configured for this health profile. */
        object NoPhoneEarDevice : LiveValueFailureReason()

        /** Indicates that the hearing device is currently in the charger. */
        object DeviceInCharger : LiveValueFailureReason()
    }
}



/*
 * Sealed hierarchy of health failures, with one branch per operation: data sync, live values,
 * statistics, device communication and analytics. Each leaf supplies a default message that is
 * passed up to description. Because the classes are sealed, a when over one branch can be
 * exhaustive without an else.
 */
package com.galvemex.mobilesdk.services.health

sealed class HealthFailureReason(val description: String = "") {
    override fun toString(): String {
        // The name comes from the runtime class, e.g. SyncDisabled(description='Synchronisation is
        // disabled.'). Both SyncDisabled leaves and both NoHealthProfile leaves print the same
        // prefix, so only description tells them apart.
        return "${javaClass.simpleName}(description='$description')"
    }

    /**
     * Errors that can be found during sync of health data.
     */
    sealed class DataSyncFailureReason(message: String = "") : HealthFailureReason(message) {
        /**
         * Leaves are plain classes, so two instances compare by identity; match them with
         * is-checks, not equality.
         */
        class SyncDisabled(message: String = "Synchronisation is disabled.") :
            DataSyncFailureReason(message)

        class SyncInProgress(message: String = "Synchronisation is already in progress.") :
            DataSyncFailureReason(message)

        class SyncUnsupported(message: String = "Synchronisation is not supported for the HD (no available health features).") :
            DataSyncFailureReason(message)
    }

    /**
     * Errors that can be found during live value observation.
     */
    sealed class LiveValueFailureReason(message: String = "") : HealthFailureReason(message) {
        /**
         * This shares its simple name with DataSyncFailureReason.SyncDisabled, so qualify it by
         * branch.
         */
        class SyncDisabled(message: String = "Live value is requested while sync is disabled") :
            LiveValueFailureReason(message)

        class NoHealthProfile(message: String = "Live value is requested while there is no health profile") :
            LiveValueFailureReason(message)

        class NoPhoneEarDevice(message: String = "Live value is requested while there is no connected PhoneEar device") :
            LiveValueFailureReason(message)

        class DeviceInCharger(message: String = "Live value is requested while HI is in charger") :
            LiveValueFailureReason(message)
    }

    /**
     * Errors that can be found during statistics request.
     */
    sealed class StatisticsFailureReason(message: String = "") : HealthFailureReason(message) {
        class NoHealthProfile(message: String = "Statistics is requested while there is no health profile") :
            StatisticsFailureReason(message)
    }

    /**
     * Errors that can be found during the communication with a device.
     */
    sealed class CommunicationFailureReason(message: String = "") :
        HealthFailureReason(message) {
        class NotConnected(message: String = "The connection is closed.") :
            CommunicationFailureReason(message)

        class OperationFailure(message: String = "General Operation failure.") :
            CommunicationFailureReason(message)
    }

    /**
     * Errors that are found during the health data analytics.
     */
    sealed class AnalyticsFailureReason(message: String = "") :
        HealthFailureReason(message) {
        class LoggingDisabled(message: String = "Logging is disabled") :
            AnalyticsFailureReason(message)

        class LoggingInProgress(message: String = "Logging is already in progress") :
            AnalyticsFailureReason(message)
    }
}

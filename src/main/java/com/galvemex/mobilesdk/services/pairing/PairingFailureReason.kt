package com.galvemex.mobilesdk.services.pairing

/**
 * The reason of pairing failure.
 */
public enum class PairingFailureReason {
    /**
     * Aborted.
     */
    ABORTED,

    /**
     * Connection to the device could not be established.
     */
    CONNECTION_FAILED,

    /**
     * When a complex operation is being performed on the device, pairing is not possible.
     */
    DEVICE_STATE_TEST_IN_PROGRESS,

    /**
     * The operation timed out.
     */
    OPERATION_TIMEOUT,

    /**
     * The remote device is not pairable.
     */
    REMOTE_NOT_PAIRABLE,

    /**
     * The remote pairing with the device has been lost.
     */
    REMOTE_PAIRING_LOST,

    /**
     * The pairing to the bimodal hearing system is not supported.
     */
    DEVICE_HEARING_SYSTEM_TYPE_CI_BIMODAL_HI,

    /**
     * Unknown error occurred.
     */
    UNKNOWN,

    /**
     * A previously called pairing operation is currently in progress.
     */
    PAIRING_IN_PROGRESS,

    /**
     * Another discovery operation is in progress.
     */
    DISCOVERY_IN_PROGRESS,

    /**
     * The discovered device is invalid.
     */
    DISCOVERED_DEVICE_INVALID;

    /**
     * Text for logs and error messages. The exhaustive when makes a new constant fail to compile
     * until it gets a description here.
     */
    internal val description: String
        get() = when (this) {
            ABORTED -> "Aborted"
            CONNECTION_FAILED -> "Connection failed"
            DEVICE_STATE_TEST_IN_PROGRESS -> "Device state test in progress"
            // The constant name refers to a bimodal hearing system, so this text says pairing with
            // such a device is not supported.
            DEVICE_HEARING_SYSTEM_TYPE_CI_BIMODAL_HI -> "Pairing with bimodal hearing device not supported"
            OPERATION_TIMEOUT -> "Operation timeout"
            REMOTE_NOT_PAIRABLE -> "Remote not pairable"
            REMOTE_PAIRING_LOST -> "Remote pairing lost"
            UNKNOWN -> "Unknown"
            // Callers may compare against this exact text, so changing it can alter visible
            // output.
            PAIRING_IN_PROGRESS -> "Pairing in is progress."
            DISCOVERY_IN_PROGRESS -> "Discovery is in progress"
            DISCOVERED_DEVICE_INVALID -> "Discovered device is invalid"
        }
}

package com.galvemex.mobilecore

import java.util.ArrayList

/**
 * A PairingService manages pairings with hearing devices.
 */
interface PairingService {

    /**
     * Pair with a discovered hearing device using default protocol parameters.
     *
     * @param discoveredDevice device to pair with
     * @param listener notified eventually with the pairing result
     */
    fun startPairing(discoveredDevice: DiscoveredDevice, listener: PairingListener)

    /**
     * Returns the list of successful pairings.
     */
    fun getPairedDevices(): ArrayList<out Device>

    /**
     * Abort a pairing operation in progress.
     */
    fun abortPairing(listener: PairingAbortListener)

    /**
     * Indicate whether a pairing process is currently in progress.
     */
    fun isPairingInProcess(): Boolean

    /**
     * Indicate whether a pairing process is currently in progress for the given device.
     */
    fun isPairingInProcess(discoveredDevice: DiscoveredDevice): Boolean

    /**
     * Remove all stored pairings.
     */
    fun removeAllPairings()

    /**
     * Notification interface used by [PairingService] to report the asynchronous completion of the
     * [PairingService.startPairing] method.
     */
    interface PairingListener {
        /**
         * Successfully paired with a device.
         *
         * @param device the paired device
         */
        fun onPairingSuccess(device: Device)

        /**
         * Failed to complete a pairing procedure.
         *
         * @param serialNumber the serial number of the device, for which the pairing procedure failed
         * @param reason a reason from [PairingService.PairingFailedReason]
         */
        fun onPairingFailed(serialNumber: String, reason: PairingFailedReason)
    }

    /**
     * Reports the asynchronous result of abortPairing. Exactly one of the two methods is expected
     * per abort request.
     */
    interface PairingAbortListener {
        /**
         * Pairing was aborted.
         */
        fun onPairingAborted()

        /**
         * Pairing abort failed for a reason.
         *
         * @param reason a [PairingService.PairingAbortFailedReason]
         */
        fun onPairingAbortFailed(reason: PairingAbortFailedReason)
    }

    /**
     * Reason codes for a failed pairing operation.
     */
    enum class PairingFailedReason {
        /**
         * Pairing was aborted.
         */
        Aborted,

        /**
         * Pairing failed due to missing connection establishment.
         */
        ConnectionFailed,

        /**
         * Pairing timed out.
         */
        OperationTimeout,

        /**
         * The device is not in a state where pairing is allowed due to a screw or battery removal.
         */
        RemoteNotPairable,

        /**
         * The remote device lost pairing information and should be re-paired.
         */
        RemotePairingLost,

        /**
         * Pairing cannot be started because a device state test is in progress.
         */
        DeviceStateTestInProgress,

        /**
         * The device is configured for Binaural CI / Bimodal HI which is currently not supported.
         */
        DeviceHearingSystemTypeCiBimodalHi,

        /** Another pairing or pairing abort operation is currently in progress. Multiple pairings at the same time are not possible. */
        PairingInProgress,

        /**
         * The discovery mechanism is currently active. This should be disabled prior to starting the pairing mechanism.
         */
        DiscoveryInProgress,

        /**
         * A provided instance of DiscoveredDevice is invalid. An internal invariant was violated when starting a connection.
         */
        DiscoveredDeviceInvalid,

        /**
         * Some unknown error occurred.
         */
        Unknown
    }

    /**
     * Reasons an abortPairing request can fail. Currently only a concurrent abort is reported. A
     * pairing that is actually aborted reaches its own PairingListener as
     * PairingFailedReason.Aborted, separately from this abort result.
     */
    enum class PairingAbortFailedReason {
        /**
         * Pairing abort failed because another pairing abort is already in progress.
         */
        PairingAbortInProgress
    }
}

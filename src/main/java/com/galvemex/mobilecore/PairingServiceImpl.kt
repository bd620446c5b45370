package com.galvemex.mobilecore

import com.galvemex.mobilecore.extensions.asyncCond
import com.galvemex.mobilecore.extensions.syncCond

/**
 * Provides access to pair with devices, abort pairing and remove pairing data of devices.
 */
class PairingServiceImpl(private val logService: LogService) : PairingService {

    companion object {

        var instance: PairingServiceImpl? = null

        /**
         * Get the singleton instance of PairingService.
         *
         * @param mobileCoreController
         * @param logService
         */
        fun get(mobileCoreController: MobileCoreController, logService: LogService): PairingServiceImpl {
            // Only the first call creates the instance; later calls return it unchanged and ignore
            // the controller and log service passed in.
            if (PairingServiceImpl.instance == null) {
                PairingServiceImpl.instance =
                    PairingServiceImpl(logService)
                // Set right after construction because the controller is lateinit; any member
                // touched before this throws.
                PairingServiceImpl.instance!!.mobileCoreController = mobileCoreController
            }
            return PairingServiceImpl.instance!!
        }
    }

    private val TAG: String = "PairingService"

    private lateinit var mobileCoreController: MobileCoreController

    /**
     * Returns a list of all paired devices.
     *
     * @return A list of all paired devices as an [ArrayList] of [Device].
     */
    override fun getPairedDevices(): ArrayList<out Device> {
            return mobileCoreController.handler.syncCond { mobileCoreController.pairedDevices }
        }

    // Listener for callbacks after pairing abortion is finished.
    internal var pairingAbortListener: PairingService.PairingAbortListener? = null

    // Listeners for pending pairings, keyed by serial number.
    internal val pendingPairings = HashMap<String, PairingService.PairingListener>()

    /**
     * Pair with a [DiscoveredDevice].
     * Fails if discovery is running, the discovered device is not from the last discovery,
     * or a pairing with this device is already in progress.
     *
     * @param discoveredDevice The discovered device to pair with.
     * @param listener The listener receiving pairing state callbacks.
     */
    override fun startPairing(discoveredDevice: DiscoveredDevice, listener: PairingService.PairingListener) {
        // Runs on the controller's handler, so pendingPairings and pairingAbortListener are only
        // changed from that handler.
        mobileCoreController.handler.asyncCond {

            if (mobileCoreController.deviceDiscoveryService.isDiscoveryRunning()) {
                logService.error(this.TAG, "Discovery is in progress. Please stop discovery before pairing.")
                listener.onPairingFailed(discoveredDevice.descriptor.serialNumber, PairingService.PairingFailedReason.DiscoveryInProgress)
                return@asyncCond
            }

            val device =
                mobileCoreController.deviceDiscoveryServiceImpl.discoveredDevicesMap[discoveredDevice]

            if (device == null) {
                logService.error(this.TAG, "Discovered device is invalid. Please make sure to use discovered device from the last discovery.")
                listener.onPairingFailed(discoveredDevice.descriptor.serialNumber, PairingService.PairingFailedReason.DiscoveredDeviceInvalid)
                return@asyncCond
            }

            // Pairings are keyed by serial number, so a second request for the same serial fails
            // instead of replacing the first listener.
            if (pendingPairings.containsKey(discoveredDevice.descriptor.serialNumber)) {
                logService.error(this.TAG, "Pairing is already in progress.")
                listener.onPairingFailed(discoveredDevice.descriptor.serialNumber, PairingService.PairingFailedReason.PairingInProgress)
            } else {
                // The listener is stored before pair is called so a pairing callback can find it.
                pendingPairings[discoveredDevice.descriptor.serialNumber] = listener
                mobileCoreController.mcBridge.pair(device)
            }
        }
    }

    /**
     * Abort pairing.
     * If no pairing is in progress, [PairingService.PairingAbortListener.onPairingAborted] is called right away.
     * Any pairing attempt already in progress is called back with pairing failed state.
     *
     * @param listener The listener receiving aborting callbacks.
     */
    override fun abortPairing(listener: PairingService.PairingAbortListener) {
        mobileCoreController.handler.asyncCond {
            // Already on the handler here, so this sync read must run inline rather than wait on
            // the handler.
            if (!isPairingInProcess()) {
                listener.onPairingAborted()
                return@asyncCond
            }

            // Only one abort listener is held at a time; a second abort while one is pending is
            // rejected.
            if (pairingAbortListener != null) {
                logService.error(this.TAG, "Pairing abort already in progress.")
                listener.onPairingAbortFailed(PairingService.PairingAbortFailedReason.PairingAbortInProgress)
                return@asyncCond
            }

            // Stored before the bridge abort so the abort callback can reach this listener.
            pairingAbortListener = listener
            mobileCoreController.mcBridge.abortPairing()

            // Each pending listener is told Aborted and the map is cleared, so isPairingInProcess
            // is false afterwards.
            for (pairing in pendingPairings) {
                pairing.value.onPairingFailed(pairing.key, PairingService.PairingFailedReason.Aborted)
            }
            pendingPairings.clear()

            val logAttributes = HashMap<String, String>()
            logAttributes["Status"] = "Aborted"
            mobileCoreController.analyticsLoggerImpl.logEvent("da_pairing", logAttributes)
        }
    }

    /**
     * Remove all pairings.
     */
    override fun removeAllPairings() {
        mobileCoreController.handler.asyncCond {
            mobileCoreController.pairedDevices.clear()
        }
    }

    /**
     * Returns whether a pairing is in progress.
     *
     * @return True if a pairing is in progress, otherwise false.
     */
    override fun isPairingInProcess(): Boolean {
        // Read through the handler so the map is only touched from that handler.
        return mobileCoreController.handler.syncCond { pendingPairings.isNotEmpty() }
    }

    override fun isPairingInProcess(discoveredDevice: DiscoveredDevice): Boolean {
        return mobileCoreController.handler.syncCond { pendingPairings.containsKey(discoveredDevice.descriptor.serialNumber) }
    }

    /**
     * The abort and the removal are queued on the handler, but the singleton is cleared at once,
     * so a later get builds a new instance while these tasks may still run.
     */
    fun dispose() {
        // Uses an empty listener because nobody waits for the abort result during disposal.
        abortPairing(object : PairingService.PairingAbortListener {
            override fun onPairingAborted() {

            }

            override fun onPairingAbortFailed(reason: PairingService.PairingAbortFailedReason) {

            }
        })
        removeAllPairings()
        PairingServiceImpl.instance = null
    }
}

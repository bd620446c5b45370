/*
 * Runs hearing-device discovery as one shared instance, sending start and stop through the
 * controller's handler and on to the bridge. Discovery counts as running exactly while the
 * controller holds a DiscoveredDeviceListener, so start, stop and onDiscoveryFailed switch state
 * by setting or clearing that listener. Observers hear every state change and failure. The
 * instance must be created through get, because get supplies the lateinit controller.
 */
package com.galvemex.mobilecore

import com.galvemex.mobilecore.extensions.asyncCond
import com.galvemex.mobilecore.extensions.syncCond

internal class DeviceDiscoveryServiceImpl(private val logService: LogService) : DeviceDiscoveryService {
    override fun setDiscoveryBluetoothNameWhitelist(discoveryBluetoothNameWhitelist: ArrayList<String>) {
        this.mobileCoreController.mcBridge.setDiscoveryBluetoothNameWhitelist(discoveryBluetoothNameWhitelist)
    }

    /**
     * The running check goes through syncCond on the controller's handler and returns whether the
     * listener is non-null.
     */
    override fun isDiscoveryRunning() = mobileCoreController.handler.syncCond { mobileCoreController.discoveredDeviceListener != null }
    override fun start(listener: DeviceDiscoveryService.DiscoveredDeviceListener) {
        mobileCoreController.handler.asyncCond {
            // An active discovery is reported as DiscoveryInProgress before pairing is checked.
            // Only when neither applies is the listener stored, the device map emptied, observers
            // told true and the bridge started.
            if (isDiscoveryRunning()) {
                logService.error(TAG, "Discovery already in progress.")
                discoveryStateObservers.forEach { it.onDiscoveryFailed(DiscoveryFailedReason.DiscoveryInProgress) }
            } else if (mobileCoreController.pairingService.isPairingInProcess()) {
                logService.error(TAG, "Pairing is in progress.")
                discoveryStateObservers.forEach { it.onDiscoveryFailed(DiscoveryFailedReason.PairingInProgress) }
            } else {
                mobileCoreController.discoveredDeviceListener = listener
                discoveredDevicesMap.clear()
                discoveryStateObservers.forEach { it.onDiscoveryStateChanged(true) }
                mobileCoreController.mcBridge.startDiscovery()
            }
        }
    }

    override fun stop() {
        mobileCoreController.handler.asyncCond {
            // Stopping while idle does nothing and notifies no observer.
            if (!isDiscoveryRunning())
                return@asyncCond
            mobileCoreController.discoveredDeviceListener = null
            discoveryStateObservers.forEach { it.onDiscoveryStateChanged(false) }
            mobileCoreController.mcBridge.stopDiscovery()
        }
    }

    override fun isBinauralSystem(resultA: DiscoveredDevice, resultB: DiscoveredDevice): Boolean {
        // The same serial never counts as a pair. If both group ids are present, they alone
        // decide: they must be equal and non-zero. Otherwise, with both contra serials present,
        // only A's contra is matched against B's serial. For example, A with contra R1 and B with
        // serial R1 gives true.
        if (resultA.descriptor.serialNumber == resultB.descriptor.serialNumber) {
            return false
        }

        if ((resultA.descriptor.binauralGroupId != null) && (resultB.descriptor.binauralGroupId != null)) {
            return ((resultA.descriptor.binauralGroupId == resultB.descriptor.binauralGroupId) && (resultA.descriptor.binauralGroupId != 0))
        }

        if ((resultA.descriptor.contraSerialNumber != null) && (resultB.descriptor.contraSerialNumber != null)) {
            return resultA.descriptor.contraSerialNumber == resultB.descriptor.serialNumber
        }

        return false
    }

    override fun registerObserver(observer: DeviceDiscoveryService.DiscoveryStateObserver) {
        // Duplicates are ignored, so each observer gets one call per event. The copy-on-write list
        // lets callbacks register or unregister while a forEach runs over its snapshot.
        if (!discoveryStateObservers.contains(observer))
            discoveryStateObservers.add(observer)
    }

    override fun unregisterObserver(observer: DeviceDiscoveryService.DiscoveryStateObserver) {
        discoveryStateObservers.remove(observer)
    }

    private val TAG = "DiscoveryService"

    private val discoveryStateObservers = java.util.concurrent.CopyOnWriteArrayList<DeviceDiscoveryService.DiscoveryStateObserver>()
    internal var discoveredDevicesMap: HashMap<DiscoveredDevice, MCDiscoveredDevice> = hashMapOf()

    private lateinit var mobileCoreController: MobileCoreController;

    /**
     * The listener is cleared first, so isDiscoveryRunning reads false before the failure reason
     * and then the stopped state reach the observers.
     */
    fun onDiscoveryFailed(reason: DiscoveryFailedReason) {
        mobileCoreController.discoveredDeviceListener = null
        discoveryStateObservers.forEach { it.onDiscoveryFailed(reason) }
        discoveryStateObservers.forEach { it.onDiscoveryStateChanged(false) }
    }

    fun dispose() {
        stop()
        discoveryStateObservers.clear()
        discoveredDevicesMap.clear()
        // Clearing the singleton makes the next get build a fresh instance.
        instance = null
    }

    internal companion object {
        var instance: DeviceDiscoveryServiceImpl? = null

        /**
         * Only a call made while no instance exists uses its arguments. Later calls return the
         * existing instance and ignore the arguments they are given.
         */
        internal fun get(mobileCoreController: MobileCoreController, logService: LogService): DeviceDiscoveryServiceImpl {
            if (DeviceDiscoveryServiceImpl.instance == null) {
                DeviceDiscoveryServiceImpl.instance = DeviceDiscoveryServiceImpl(logService)
                DeviceDiscoveryServiceImpl.instance!!.mobileCoreController = mobileCoreController
            }
            return DeviceDiscoveryServiceImpl.instance!!
        }
    }
}

/*
 * Wraps an asynchronous discovery service and keeps a local list of discovered devices, reporting
 * changes through optional callbacks. startDiscovery empties the list, registers one observer and
 * starts the service; stopDiscovery stops it and then unregisters that observer. Each observer
 * event is posted to the main thread, where it changes the list and then invokes the matching
 * callback. Callbacks left null are skipped, but the list is still updated.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.discovery

import com.galvemex.mobileapps.hdpairingservices.DiscoveryObserver
import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo
import com.galvemex.mobileapps.hdpairingservices.PairingError
import com.galvemex.mobileapps.requiredinterface.DiscoveryWorkflowServiceAsync
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class DiscoveryService(private val discoveryService: DiscoveryWorkflowServiceAsync) {
    /**
     * Called after a device is added or replaced, or after a removal that leaves at least one
     * device.
     */
    var onDevicesChanged: (() -> Unit)? = null
    /**
     * Called instead of onDevicesChanged when a removal leaves the list empty.
     */
    var onEmptyDevicesList: (() -> Unit)? = null
    /**
     * Receives the handle id, and only for devices that are in the list.
     */
    var onDeviceButtonPushedCallback: ((deviceID: Int) -> Unit)? = null
    var onErrorReceived: ((pairingError: PairingError?) -> Unit)? = null
    /**
     * Outside code can only read it; it changes in startDiscovery and in the observer's
     * main-thread posts.
     */
    var discoveredDevices = ArrayList<FittingDevicesInfo>()
        private set

    /**
     * A single instance is used, so registering and unregistering refer to the same object.
     */
    private val discoveryObserver = DiscoveryObserverImpl(this)
    /**
     * Stops a repeated startDiscovery from registering the observer twice.
     */
    private var isObserverRegistered = false

    fun startDiscovery() {
        // Cleared before registering, so a new run starts from an empty list.
        discoveredDevices.clear()
        registerObserver()
        discoveryService.startAsync()
    }

    fun stopDiscovery() {
        discoveryService.stopAsync()
        unregisterObserver()
    }

    private fun registerObserver() {
        if (!isObserverRegistered) {
            discoveryService.registerObserverAsync(discoveryObserver)
        }
        isObserverRegistered = true
    }

    private fun unregisterObserver() {
        if (isObserverRegistered) {
            discoveryService.unregisterObserverAsync(discoveryObserver)
        }
        isObserverRegistered = false
    }

    private class DiscoveryObserverImpl(private val parent: DiscoveryService) : DiscoveryObserver() {
        override fun deviceDiscovered(fittingDevicesInfo: FittingDevicesInfo?) {
            ThreadHelper.postOnMainThread {
                // A null device info is dropped without notifying anyone.
                fittingDevicesInfo?.let {
                    parent.discoveredDevices.add(it)
                    parent.onDevicesChanged?.invoke()
                }
            }
        }

        override fun incompatibleDeviceDiscovered(name: String?) {
            // N.A.: not in use by the app
        }

        override fun deviceDisappeared(deviceHandleId: Int) {
            ThreadHelper.postOnMainThread {
                // Devices are matched by handleId and only the first match is removed; an unknown
                // handle does nothing.
                val indexOfDevice = parent.discoveredDevices.indexOfFirst { device ->
                    device.handleId == deviceHandleId
                }
                if (indexOfDevice != -1) {
                    parent.discoveredDevices.removeAt(indexOfDevice)
                    // Example: when the last remaining device disappears, onEmptyDevicesList fires
                    // and onDevicesChanged does not.
                    if (parent.discoveredDevices.isEmpty()) {
                        parent.onEmptyDevicesList?.invoke()
                    } else {
                        parent.onDevicesChanged?.invoke()
                    }
                }
            }
        }

        override fun fittingDevicesInfoUpdated(fittingDevicesInfo: FittingDevicesInfo?) {
            ThreadHelper.postOnMainThread {
                fittingDevicesInfo?.let {
                    // Only a device that is already listed is replaced in place; an update for an
                    // unknown handle is not added.
                    val indexOfDevice = parent.discoveredDevices.indexOfFirst { device ->
                        device.handleId == fittingDevicesInfo.handleId
                    }
                    if (indexOfDevice != -1) {
                        parent.discoveredDevices[indexOfDevice] = it
                        parent.onDevicesChanged?.invoke()
                    }
                }
            }
        }

        override fun deviceButtonPressed(deviceHandleId: Int) {
            ThreadHelper.postOnMainThread {
                val indexOfDevice = parent.discoveredDevices.indexOfFirst { device ->
                    device.handleId == deviceHandleId
                }
                // Button presses from devices that are not in the list are ignored.
                if (indexOfDevice != -1) {
                    parent.onDeviceButtonPushedCallback?.invoke(deviceHandleId)
                }
            }
        }

        override fun onError(pairingError: PairingError?) {
            ThreadHelper.postOnMainThread {
                // Errors are forwarded whether or not any devices were found, and may be null.
                parent.onErrorReceived?.invoke(pairingError)
            }
        }
    }
}

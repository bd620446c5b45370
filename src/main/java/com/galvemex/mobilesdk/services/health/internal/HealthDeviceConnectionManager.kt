/*
 * Turns snapshots of paired-device connection states into per-device connect and disconnect
 * callbacks for the registered observers. registerDeviceStates subscribes
 * handleDeviceStatesChanges to the observable. Each snapshot is compared with the last state
 * recorded per device, so unchanged states send nothing. dispose unregisters the subscription and
 * drops observers and recorded states, so devices in the next snapshot count as first seen.
 */
package com.galvemex.mobilesdk.services.health.internal

import androidx.annotation.VisibleForTesting
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.connection.DeviceConnectionState

internal class HealthDeviceConnectionManager {

    private var deviceConnectionObservers = mutableSetOf<DeviceConnectionObserver>()
    /**
     * Devices missing from a snapshot keep their recorded entry.
     */
    private var lastNotifiedDeviceStates = mutableMapOf<PairedDevice, DeviceConnectionState>()
    private var deviceStates: Observable<Map<PairedDevice, DeviceConnectionState>>? = null
    private var observerToken: ObserverToken? = null

    fun registerObserver(observer: DeviceConnectionObserver) {
        deviceConnectionObservers.add(observer)
    }

    fun clearObservers() {
        deviceConnectionObservers.clear()
    }

    fun registerDeviceStates(states: Observable<Map<PairedDevice, DeviceConnectionState>>) {
        this.deviceStates = states
        observerToken = states?.register(::handleDeviceStatesChanges)
    }

    fun dispose() {
        deviceConnectionObservers = mutableSetOf()
        observerToken?.unregister()
        observerToken = null
        deviceStates = null
        lastNotifiedDeviceStates = mutableMapOf()
    }

    @VisibleForTesting
    internal fun handleDeviceStatesChanges(deviceStates: Map<PairedDevice, DeviceConnectionState>) {
        // A device's previous state is null the first time it appears, which counts as a change.
        deviceStates.forEach { (pairedDevice, deviceState) ->
            val pairedDeviceLastState = lastNotifiedDeviceStates[pairedDevice]
            deviceConnectionObservers.forEach { deviceConnectionObserver ->
                when (deviceState) {
                    DeviceConnectionState.Connected -> {
                        if (pairedDeviceLastState != deviceState) {
                            deviceConnectionObserver.onConnected(pairedDevice.serialNumber)
                        }
                    }

                    is DeviceConnectionState.Disconnected -> {
                        // Example: Connecting then Disconnected gives no callback, while Connected
                        // then Disconnected, or a first-seen Disconnected, calls onDisconnected.
                        if (pairedDeviceLastState != deviceState) {
                            // A disconnect that directly follows the connecting state is not reported
                            if (
                                pairedDeviceLastState != DeviceConnectionState.Connecting
                            ) {
                                deviceConnectionObserver.onDisconnected(pairedDevice.serialNumber)
                            }
                        }
                    }

                    else -> {
                        // Ignore
                    }
                }
            }
            // Recorded for every state, including ignored ones like Connecting, and only after all
            // observers ran, so each observer compares against the same previous state.
            lastNotifiedDeviceStates[pairedDevice] = deviceState
        }
    }
}

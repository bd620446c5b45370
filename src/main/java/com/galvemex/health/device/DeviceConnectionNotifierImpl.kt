/*
 * Keeps a list of connection observers and calls each of them, in registration order, when a
 * device connects or disconnects. Observers can be added or removed one at a time, or all cleared
 * at once.
 */
package com.galvemex.health.device

import com.galvemex.health.component.DeviceConnectionNotifier
import com.galvemex.health.component.DeviceConnectionObserver
import com.galvemex.health.device.internal.HCHealthDevice

internal class DeviceConnectionNotifierImpl : DeviceConnectionNotifier {

    private val connectionObserversRegistry = mutableListOf<DeviceConnectionObserver>()

    override fun registerObserver(observer: DeviceConnectionObserver) {
        // The list accepts duplicates, so an observer registered twice is called twice for each
        // event.
        connectionObserversRegistry.add(observer)
    }

    override fun unregisterObserver(observer: DeviceConnectionObserver) {
        connectionObserversRegistry.remove(observer)
    }

    fun notifyObserversOnConnection(device: HCHealthDevice) {
        connectionObserversRegistry.forEach { it.onConnected(device) }
    }

    fun notifyObserversOnDisconnection(device: HCHealthDevice) {
        connectionObserversRegistry.forEach { it.onDisconnected(device) }
    }

    fun unregisterAllConnectionObservers() {
        connectionObserversRegistry.clear()
    }
}

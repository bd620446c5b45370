/*
 * Keeps the connection state of a set of paired devices, converted to LDS devices, and reports
 * changes to registered observers. Every initial device starts DISCONNECTED. newConnectionState
 * feeds service updates in and passes real changes to deviceConnected or deviceDisconnected, which
 * update the map before notifying observers. The same map answers getConnectionState and replays
 * state to observers that register with notifyOnRegister.
 */
package com.galvemex.mobilesdk.lds

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionState
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionStateObserver
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionStateProvider
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.connection.ServiceConnectionState

internal class LdsDeviceConnectionStateProvider(devices: Set<PairedDevice>) :
  DeviceConnectionStateProvider(devices.map { it.toLds() }.toSet()) {
  private val deviceStates: MutableMap<LDSDevice, DeviceConnectionState> =
    devices.associate { it.toLds() to DeviceConnectionState.DISCONNECTED }.toMutableMap()

  private val listeners = mutableSetOf<DeviceConnectionStateObserver>()

  internal fun newConnectionState(newServiceConnectionState: ServiceConnectionState) {
    // A device missing from the map compares unequal to any state, so its first CONNECTED or
    // DISCONNECTED report adds it; any other state changes nothing.
    for ((device, newState) in newServiceConnectionState.connectionsStates) {
      val deviceLds = device.toLds()
      val newStateLds = newState.toLds()

      if (deviceStates[deviceLds] != newStateLds) {
        when (newStateLds) {
          DeviceConnectionState.CONNECTED -> deviceConnected(deviceLds)
          DeviceConnectionState.DISCONNECTED -> deviceDisconnected(deviceLds)
          else -> Unit
        }
      }
    }
  }

  private fun deviceConnected(ldsDevice: LDSDevice) {
    if (deviceStates[ldsDevice] != DeviceConnectionState.CONNECTED) {
      deviceStates[ldsDevice] = DeviceConnectionState.CONNECTED
      // Notifies a copy of the set, so an observer may register or unregister from inside its
      // callback.
      listeners.toSet().forEach { it.onConnected(ldsDevice) }
    }
  }

  private fun deviceDisconnected(ldsDevice: LDSDevice) {
    if (deviceStates[ldsDevice] != DeviceConnectionState.DISCONNECTED) {
      deviceStates[ldsDevice] = DeviceConnectionState.DISCONNECTED
      listeners.toSet().forEach { it.onDisconnected(ldsDevice) }
    }
  }

  override fun registerObserver(observer: DeviceConnectionStateObserver, notifyOnRegister: Boolean) {
    listeners.add(observer)

    if (notifyOnRegister) {
      // Replays the current state only to the new observer, with one call per known device.
      for ((device, state) in deviceStates) {
        when (state) {
          DeviceConnectionState.CONNECTED -> observer.onConnected(device)
          DeviceConnectionState.DISCONNECTED -> observer.onDisconnected(device)
          else -> Unit
        }
      }
    }
  }

  override fun unregisterObserver(observer: DeviceConnectionStateObserver) {
    listeners.remove(observer)
  }

  override fun getConnectionState(device: LDSDevice): DeviceConnectionState {
    // A device never seen reads as DISCONNECTED.
    return deviceStates[device] ?: DeviceConnectionState.DISCONNECTED
  }
}

/*
 * Callbacks that receive the HCHealthDevice that has just connected or disconnected.
 */
package com.galvemex.health.component

import com.galvemex.health.device.internal.HCHealthDevice

internal interface DeviceConnectionObserver {
    fun onConnected(device: HCHealthDevice)
    fun onDisconnected(device: HCHealthDevice)
}

/*
 * Relays each state emitted by a device's connectionState flow to a callback, wrapped with the
 * device in a DeviceConnectionStateResult.
 */
package com.galvemex.nativemonitoring.common.internal

import com.galvemex.nativemonitoring.device.MonitoringDevice
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DeviceConnectionObserver(
    private val dispatcher: CoroutineDispatcher
) {

    fun observeDeviceConnectionStates(
        device: MonitoringDevice,
        onDeviceConnectionStateChanged: (DeviceConnectionStateResult) -> Unit
    ) {
        // Each call launches a new coroutine in a fresh scope and does not return its Job, so
        // collection lasts until the flow completes.
        CoroutineScope(dispatcher).launch {
            device.connectionState.collect { state ->
                onDeviceConnectionStateChanged(
                    DeviceConnectionStateResult(device, state)
                )
            }
        }
    }
}

/*
 * Adapts a native core device to the health Device interface by exposing its descriptor,
 * connection state and context as state flows, and by handing SAM access to a wrapper around the
 * same native device. The descriptor flow maps the native descriptor flow and is seeded with the
 * current native value, so it holds a value before the first emission. Connection state starts as
 * disconnected and changes only through the observer callbacks. Context follows the observable
 * context id through a callback registered at construction.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.component.DeviceConnectionState
import com.galvemex.health.device.model.Device
import com.galvemex.health.device.model.DeviceContext
import com.galvemex.health.device.model.DeviceDescriptor
import com.galvemex.health.device.samaccess.SamAccess
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.services.nativemobilecore.extensions.serial
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class NativeHealthDevice(
    private val nativeDevice: com.galvemex.mobilecore.device.Device,
    scope: CoroutineScope,
    contextId: Observable<UUID>
) : Device, DeviceConnectionObserver {

    private var contextIdToken: ObserverToken? = null

    override val samAccess: SamAccess = NativeHealthSamAccess(nativeDevice)

    /**
     * Eager sharing starts collecting in the given scope right away, so the value stays current
     * even when nobody collects it.
     */
    override val descriptor: StateFlow<DeviceDescriptor> = nativeDevice.deviceDescriptor
        .map { nativeDeviceDescriptor -> nativeDeviceDescriptor.toHealthDeviceDescriptor() }
        .stateIn(scope, SharingStarted.Eagerly, nativeDevice.deviceDescriptor.value.toHealthDeviceDescriptor())

    /**
     * Stays DISCONNECTED until an onConnected call arrives with this device's serial.
     */
    private val connectionStateStateFlow = MutableStateFlow(DeviceConnectionState.DISCONNECTED)
    override val connectionState = connectionStateStateFlow.asStateFlow()

    /**
     * Seeded from the observable's current value, so the context is defined before any change
     * callback fires.
     */
    private val contextIdStateFlow = MutableStateFlow(DeviceContext(contextId.value))
    override val context: StateFlow<DeviceContext>
        get() = contextIdStateFlow.asStateFlow()

    init {
        // Each new id is wrapped in a DeviceContext; tryEmit on a MutableStateFlow never suspends,
        // so it can run inside a plain callback.
        contextIdToken = contextId.register({ contextIdStateFlow.tryEmit(DeviceContext(it)) })
    }

    override fun onConnected(serialNumber: String) {
        updateState(serialNumber, DeviceConnectionState.CONNECTED)
    }

    override fun onDisconnected(serialNumber: String) {
        updateState(serialNumber, DeviceConnectionState.DISCONNECTED)
    }

    // Only events for this device's serial number change its state.
    private fun updateState(serialNumber: String, newState: DeviceConnectionState) {
        // For example, onConnected("A") on a device whose serial is "B" leaves the state
        // unchanged.
        if (nativeDevice.serial == serialNumber) {
            connectionStateStateFlow.tryEmit(newState)
        }
    }
}

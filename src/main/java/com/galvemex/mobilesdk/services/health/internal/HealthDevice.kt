/*
 * Adapts a mobile-core device to the health Device interface, exposing its connection state,
 * context and descriptor as state flows. The connection flow starts DISCONNECTED and changes only
 * through onConnected and onDisconnected. Each instance filters those calls by serial number. The
 * context flow is seeded from the observable's current value and then follows every value it
 * publishes through the observer registered in init.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.component.DeviceConnectionState
import com.galvemex.health.device.model.Device
import com.galvemex.health.device.model.DeviceContext
import com.galvemex.health.device.model.DeviceDescriptor
import com.galvemex.health.device.samaccess.SamAccess
import com.galvemex.mobilecore.Device as InternalMCDevice
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.services.health.toDeviceDescriptor
import com.galvemex.mobilesdk.services.monitoring.internal.serialNumber

import java.util.UUID

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class HealthDevice(
    val mcDevice: InternalMCDevice,
    contextId: Observable<UUID>
) : Device, DeviceConnectionObserver {

    /**
     * tryEmit on a MutableStateFlow always succeeds, and equal consecutive values are conflated,
     * so repeated connect calls reach collectors once.
     */
    private val connectionStateStateFlow = MutableStateFlow(DeviceConnectionState.DISCONNECTED)
    private val contextIdStateFlow = MutableStateFlow(DeviceContext(contextId.value))
    private var contextIdToken: ObserverToken

    override val connectionState = connectionStateStateFlow.asStateFlow()

    override val context: StateFlow<DeviceContext>
        get() = contextIdStateFlow.asStateFlow()

    /**
     * Built once at construction and never emitted to again, so later changes in mcDevice do not
     * show up here.
     */
    override val descriptor: StateFlow<DeviceDescriptor> = MutableStateFlow(mcDevice.toDeviceDescriptor())

    override val samAccess: SamAccess = HealthSamAccess(mcDevice)

    init {
        contextIdToken = contextId.register({ uuid ->
            contextIdStateFlow.tryEmit(DeviceContext(uuid))
        })
    }

    override fun onConnected(serialNumber: String) {
        // Callers send events for every paired device, so only a matching serial number changes
        // this device's state.
        if (mcDevice.serialNumber() == serialNumber) {
            connectionStateStateFlow.tryEmit(DeviceConnectionState.CONNECTED)
        }
    }

    override fun onDisconnected(serialNumber: String) {
        if (mcDevice.serialNumber() == serialNumber) {
            connectionStateStateFlow.tryEmit(DeviceConnectionState.DISCONNECTED)
        }
    }
}

package com.galvemex.logandevicesupport.requiredInterface

import com.galvemex.logandevicesupport.device.LDSDevice

/**
 * The devices set is fixed at construction; getConnectionState has no appropriate state for
 * devices outside it.
 */
abstract class DeviceConnectionStateProvider (
    val devices : Set<LDSDevice>
) {

    /**
     * Call this method to obtain the connection state of device. Note that there is no appropriate state if this
     * `DeviceConnectionStateProvider` instance is not valid anymore or the provided device is not handled by this
     * instance. For instance, this method may be called with a device that has already been disconnected in order to
     * maintain the code flow in the asynchronous call. To break this flow the observer call can be unregistered in
     * [DeviceConnectionStateObserver.onDisconnected] before the Agent code flow is continued. That is okay since the
     * execution of [DeviceConnectionStateObserver.onDisconnected] already ensures that the connection state is broken.
     */
    abstract fun getConnectionState(device: LDSDevice): DeviceConnectionState

    /**
     * Registers for connection state changes of handled devices.
     * @param observer The observer to be registered
     * @param notifyOnRegister Flag to indicate that all available connection states shall be sent.
     * This in fact means that all available connection state for the handles devices is obtained through
     * [DeviceConnectionStateProvider.getConnectionState] and sent via [DeviceConnectionStateObserver.onConnected] or
     * [DeviceConnectionStateObserver.onDisconnected] respectively.
     */
    abstract fun registerObserver(
        observer: DeviceConnectionStateObserver,
        notifyOnRegister: Boolean = false
    )

    /**
     * Unregisters from connection state changes.
     * @param observer The observer to be unregistered
     */
    abstract fun unregisterObserver(
        observer: DeviceConnectionStateObserver
    )
}

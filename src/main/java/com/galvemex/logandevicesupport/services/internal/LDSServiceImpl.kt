/*
 * Base for device services that tracks an observable service state and subscribes to a
 * connection-state provider while running. It forwards each connect or disconnect to every feature
 * registered through addFeature. Subclasses create their features in property initializers and
 * supply updateFeatureValuesOnConnected, which runs after the features have seen the connection.
 * start() moves the state through STARTING to RUNNING around subscribing, and stop() moves it
 * through STOPPING to STOPPED around unsubscribing.
 */
package com.galvemex.logandevicesupport.services.internal

import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.internal.FeatureImpl
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionStateObserver
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionStateProvider
import com.galvemex.logandevicesupport.services.LDSService
import com.galvemex.logandevicesupport.services.ServiceState
import com.galvemex.logandevicesupport.utilities.Observable

internal abstract class LDSServiceImpl(
    private val deviceConnectionStateProvider: DeviceConnectionStateProvider
) : LDSService, DeviceConnectionStateObserver {

    override var onError: ((LDSError) -> Unit)? = null
    override val serviceState: Observable<ServiceState> = Observable(ServiceState.STOPPED)
    final override val devices: Set<LDSDevice> = deviceConnectionStateProvider.devices
    private var serviceInitialized: Boolean = false
    protected val features = mutableListOf<FeatureImpl<*>>()

    override fun start() {
        serviceState.value = ServiceState.STARTING
        registerObserver()
        serviceState.value = ServiceState.RUNNING
    }

    override fun stop() {
        serviceState.value = ServiceState.STOPPING
        unregisterObserver()
        serviceState.value = ServiceState.STOPPED
        serviceInitialized = false
    }

    private fun registerObserver() {
        // Any earlier subscription is dropped first, so calling start() again does not leave this
        // service registered twice.
        unregisterObserver()
        deviceConnectionStateProvider.registerObserver(this, true)
    }

    private fun unregisterObserver() {
        deviceConnectionStateProvider.unregisterObserver(this)
    }

    override fun onConnected(device: LDSDevice) {
        features.forEach { it.onDeviceConnected(device) }
        // This runs after every feature has handled the connection, so subclass reads work on
        // features that already know the device.
        updateFeatureValuesOnConnected(device)
    }

    override fun onDisconnected(device: LDSDevice) {
        features.forEach { it.onDeviceDisconnected(device) }
    }

    protected fun <T : FeatureImpl<*>> addFeature(feature: T): T {
        features.add(feature)
        return feature
    }

    abstract fun updateFeatureValuesOnConnected(device: LDSDevice)
}

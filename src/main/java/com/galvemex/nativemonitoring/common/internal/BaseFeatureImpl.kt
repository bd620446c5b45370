/*
 * Tracks, per device, whether a feature is usable, by chaining two observers.
 * observeDevicesFeatureState launches one coroutine per device that watches feature support. Each
 * support result goes to updateFeatureStates and then starts connection observation for that
 * device. Connection results also go to updateFeatureStates unless the device reads as not
 * supported. Subclasses decide what to store by overriding updateFeatureStates.
 */
package com.galvemex.nativemonitoring.common.internal

import com.galvemex.nativemonitoring.common.internal.extensions.TAG
import com.galvemex.nativemonitoring.common.internal.extensions.isCrosRx
import com.galvemex.nativemonitoring.common.internal.extensions.isCrosTx
import com.galvemex.nativemonitoring.common.internal.extensions.toFeatureState
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.feature.FeatureState
import com.galvemex.nativemonitoring.requiredinterface.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal abstract class BaseFeatureImpl(
    private val devices: Set<MonitoringDevice>,
    private val dispatcher: CoroutineDispatcher,
    private val logger: Logger,
    private val featureRequirements: FeatureRequirements,
    private val deviceConnectionObserver: DeviceConnectionObserver,
    private val deviceSupportedFeatureObserver: DeviceSupportedFeatureObserver
) {

    /**
     * Every device starts as NOT_SUPPORTED, and the map's keys are fixed to the devices given at
     * construction.
     */
    private val mutableFeatureStates =
        devices.associateWith { FeatureState.NOT_SUPPORTED }.toMutableMap()

    /**
     * Exposed read-only; subclasses may override it, and the connection handler reads this
     * property rather than the backing map.
     */
    open val featureStates: Map<MonitoringDevice, FeatureState>
        get() = mutableFeatureStates

    /**
     * Both lazy values scan the device set once, on first access; crosTxDevice is null when no
     * device matches.
     */
    protected val containsCrosRxDevice by lazy { devices.any { it.isCrosRx() } }

    protected val crosTxDevice by lazy { devices.firstOrNull { it.isCrosTx() } }

    protected fun observeDevicesFeatureState() {
        devices.forEach { device ->
            CoroutineScope(dispatcher).launch {
                deviceSupportedFeatureObserver.observeFeatureState(
                    device,
                    featureRequirements,
                    ::onDeviceSupportedFeatureChanged
                )
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    open fun updateFeatureStates(device: MonitoringDevice, state: FeatureState) {
        // Method used for special cases, in which the default behavior should be replaced.
        // If not overwritten, no default behavior.
    }

    internal fun onDeviceSupportedFeatureChanged(
        deviceSupportedFeatureResult: DeviceSupportedFeatureResult
    ) {
        log("onDeviceSupportedObjectChanged ${deviceSupportedFeatureResult.device.bluetoothName} $featureRequirements ${deviceSupportedFeatureResult.featureState}")
        updateFeatureStates(
            deviceSupportedFeatureResult.device,
            deviceSupportedFeatureResult.featureState
        )
        // Connection observation starts only after a support result arrives, once for each such
        // result.
        deviceConnectionObserver.observeDeviceConnectionStates(
            deviceSupportedFeatureResult.device,
            ::onDeviceConnectionStateChanged
        )
    }

    internal fun onDeviceConnectionStateChanged(
        deviceConnectionState: DeviceConnectionStateResult
    ) {
        log("onDeviceConnectionStateChanged ${deviceConnectionState.device.bluetoothName} $featureRequirements ${deviceConnectionState.state}")
        // Connection changes are ignored for devices read as NOT_SUPPORTED, so a connect cannot
        // make an unsupported feature available.
        if (featureStates[deviceConnectionState.device] == FeatureState.NOT_SUPPORTED) {
            return
        }
        updateFeatureStates(deviceConnectionState.device, deviceConnectionState.state.toFeatureState())
    }


    private fun log(message: String) =
        logger.debug(TAG, message)
}

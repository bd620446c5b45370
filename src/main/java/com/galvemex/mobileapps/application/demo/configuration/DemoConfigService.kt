/*
 * Serves the configuration service's settings in demo mode from an in-memory State built from a
 * DemoModeInfo. Feature states and device states are single-value flows over the demo info, so
 * they never change. Mutable settings live in MutableStateFlows inside State, so a setter's write
 * reaches collectors of the matching exposed flow. Each setter first runs checkFeatureState on its
 * feature state. The per-device setters also resolve the key through getDeviceInfo, which throws
 * SMException for a key that is not among the demo devices.
 */
package com.galvemex.mobileapps.application.demo.configuration

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.configuration.StartedConfigurationService
import com.galvemex.mobileapps.application.demo.DemoModeDeviceInfo
import com.galvemex.mobileapps.application.demo.DemoModeInfo
import com.galvemex.mobileapps.application.demo.checkFeatureState
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import com.galvemex.mobilesdk.services.configuration.acceptendcalloracceptstream.AcceptEndCallOrAcceptStreamState
import com.galvemex.mobilesdk.services.configuration.autoon.AutoOnState
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class DemoConfigService(private val state: State) : StartedConfigurationService {

    override suspend fun updateTimestamp() {}

    override val autoOnFeatureState = flowOf(state.demoModeInfo.autoOnFeatureState)

    /**
     * Auto-on is one global value, and each emission is spread into a map that gives every demo
     * device that same state.
     */
    override val autoOnStates = state.autoOnStateFlow.map { autoOn ->
        devicesMappedTo { autoOn }
    }

    override suspend fun setAutoOn(value: Boolean) {
        checkFeatureState(state.demoModeInfo.autoOnFeatureState)
        state.autoOnStateFlow.value = if (value) AutoOnState.ENABLED else AutoOnState.DISABLED
    }

    /**
     * flowOf emits one map, built when the property is initialised, so later changes are not
     * reflected.
     */
    override val deviceStates =
        flowOf(devicesMappedTo { it.deviceState })

    override suspend fun setAcceptEndCallOrAcceptStream(enabled: Boolean) {
        checkFeatureState(state.demoModeInfo.acceptEndCallOrAcceptStreamFeatureState)
        // Replaces the whole map rather than editing entries, so every demo device ends up with
        // the same value.
        state.isStreamingEnabledFlow.setAllDevices(
            if (enabled) AcceptEndCallOrAcceptStreamState.ENABLED
            else AcceptEndCallOrAcceptStreamState.DISABLED
        )
    }

    override val streamingAvailabilityState =
        flowOf(state.demoModeInfo.acceptEndCallOrAcceptStreamFeatureState)

    override fun isStreamingEnabled() = state.isStreamingEnabledFlow

    /**
     * The device lookup runs before the update, so an unknown key throws and the map is left
     * untouched.
     */
    override suspend fun setDoubleTapAction(deviceKey: DeviceKey, type: DoubleTapAction) {
        checkFeatureState(getDeviceInfo(deviceKey).doubleTapActionFeatureState)
        // update applies put atomically, and put on the persistent map returns a new instance, so
        // the StateFlow sees a changed value and emits.
        state.doubleTapActionFlow.update {
            it.put(deviceKey, type)
        }
    }

    override suspend fun setTapSensitivity(deviceKey: DeviceKey, sensitivity: TapSensitivity) {
        checkFeatureState(getDeviceInfo(deviceKey).tapSensitivityFeatureState)
        state.tapSensitivityFlow.update {
            it.put(deviceKey, sensitivity)
        }
    }

    override val doubleTapActionStates = state.doubleTapActionFlow
    override val tapSensitivityStates = state.tapSensitivityFlow

    override val doubleTapActionFeatureStates = flowOf(devicesMappedTo { it.doubleTapActionFeatureState })
    override val tapSensitivityFeatureStates = flowOf(devicesMappedTo { it.tapSensitivityFeatureState })

    /**
     * Holds all mutable demo settings. Auto-on always starts ENABLED, while the other settings are
     * seeded from demoModeInfo.
     */
    class State(
        val demoModeInfo: DemoModeInfo,
    ) {
        val autoOnStateFlow = MutableStateFlow(AutoOnState.ENABLED)
        val isStreamingEnabledFlow = MutableStateFlow(demoModeInfo.devicesMappedTo { it.acceptEndCallOrAcceptStreamState })
        // Devices whose doubleTapAction is null are left out, so the map may hold fewer keys than
        // there are devices until a setter adds one.
        val doubleTapActionFlow = MutableStateFlow(demoModeInfo.devices.mapNotNull { d -> d.doubleTapAction?.let { d.deviceKey to it } }.toMap().toPersistentMap())
        val tapSensitivityFlow = MutableStateFlow(demoModeInfo.devices.mapNotNull { d -> d.tapSensitivity?.let { d.deviceKey to it } }.toMap().toPersistentMap())
    }

    override suspend fun stop() {}

    companion object {
        /**
         * associate keeps the last device when two devices share a deviceKey.
         */
        private fun <T> DemoModeInfo.devicesMappedTo(value: (DemoModeDeviceInfo) -> T): Map<DeviceKey, T> =
            devices.associate { device -> device.deviceKey to value(device) }
    }

    private fun <T> devicesMappedTo(value: (DemoModeDeviceInfo) -> T): Map<DeviceKey, T> =
        state.demoModeInfo.devicesMappedTo(value)

    /**
     * For example, with devices A and B and newValue ENABLED, the result is {A=ENABLED,
     * B=ENABLED}.
     */
    private fun <T> MutableStateFlow<Map<DeviceKey, T>>.setAllDevices(newValue: T) {
        value = state.demoModeInfo.devices.map { device -> device.deviceKey }
            .associateWith { newValue }
    }

    /**
     * Get the paired [DemoModeDeviceInfo] for the specified [deviceKey]. If none is found, an exception will be thrown.
     */
    private fun getDeviceInfo(deviceKey: DeviceKey): DemoModeDeviceInfo =
        state.demoModeInfo.devices.find { it.deviceKey == deviceKey } ?: throw SMException(
            SMError.InvalidArgument(InvalidArgumentReason.DeviceNotPaired("No paired device found for $deviceKey"))
        )
}

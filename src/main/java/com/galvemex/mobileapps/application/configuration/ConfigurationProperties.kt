/*
 * Declares the read side of the configuration service as flows. It has per-device maps keyed by
 * DeviceKey for streaming, auto-on, device state, tap sensitivity and double-tap action, alongside
 * FeatureState flows. StartedConfigurationService implements this interface and returns itself as
 * its properties.
 */
package com.galvemex.mobileapps.application.configuration

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import com.galvemex.mobilesdk.services.configuration.acceptendcalloracceptstream.AcceptEndCallOrAcceptStreamState
import com.galvemex.mobilesdk.services.configuration.autoon.AutoOnState
import kotlinx.coroutines.flow.Flow

interface ConfigurationProperties {

    /**
     * This member is a function rather than a property, so each call may hand back a different
     * flow. It reports the AcceptEndCallOrAcceptStreamState for each device.
     */
    fun isStreamingEnabled(): Flow<Map<DeviceKey, AcceptEndCallOrAcceptStreamState>>

    /**
     * Streaming and auto-on each have a single FeatureState flow. Tap sensitivity and double-tap
     * action instead have one FeatureState per device.
     */
    val streamingAvailabilityState: Flow<FeatureState>

    val autoOnStates: Flow<Map<DeviceKey, AutoOnState>>

    val autoOnFeatureState: Flow<FeatureState>

    val deviceStates: Flow<Map<DeviceKey, DeviceState>>

    val tapSensitivityStates: Flow<Map<DeviceKey, TapSensitivity>>

    val tapSensitivityFeatureStates: Flow<Map<DeviceKey, FeatureState>>

    val doubleTapActionStates: Flow<Map<DeviceKey, DoubleTapAction>>

    val doubleTapActionFeatureStates: Flow<Map<DeviceKey, FeatureState>>
}

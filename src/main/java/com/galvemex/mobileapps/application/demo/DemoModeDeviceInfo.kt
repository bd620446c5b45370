/*
 * Holds one device's data for demo mode: its key and state, double-tap and tap-sensitivity
 * settings each paired with a feature state, and the accept/end call or accept stream state.
 */
package com.galvemex.mobileapps.application.demo

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import com.galvemex.mobilesdk.services.configuration.acceptendcalloracceptstream.AcceptEndCallOrAcceptStreamState

data class DemoModeDeviceInfo(
    val deviceKey: DeviceKey,
    val deviceState: DeviceState,
    val doubleTapActionFeatureState: FeatureState,
    val doubleTapAction: DoubleTapAction?,
    val tapSensitivityFeatureState: FeatureState,
    val tapSensitivity: TapSensitivity?,
    val acceptEndCallOrAcceptStreamState: AcceptEndCallOrAcceptStreamState
)

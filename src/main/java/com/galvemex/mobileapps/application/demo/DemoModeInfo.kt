/*
 * Holds one demo configuration parsed from the bundled demo JSON: its devices, two feature states
 * and, for each program category, the available programs with their default values.
 */
package com.galvemex.mobileapps.application.demo

import com.galvemex.mobilesdk.services.common.FeatureState

/**
 * The name is the exact key that getDemoModeInfo looks up.
 */
data class DemoModeInfo(
    val name: String,
    val dataSetDescription: String,
    val devices: List<DemoModeDeviceInfo>,
    val autoOnFeatureState: FeatureState,
    val clarityAvailablePrograms: List<DemoModeProgramDefaultValue>,
    val comfortAvailablePrograms: List<DemoModeProgramDefaultValue>,
    val ambientAvailablePrograms: List<DemoModeProgramDefaultValueWithRange>,
    val directionalityAvailablePrograms: List<DemoModeProgramDefaultValue>,
    val acceptEndCallOrAcceptStreamFeatureState: FeatureState
)

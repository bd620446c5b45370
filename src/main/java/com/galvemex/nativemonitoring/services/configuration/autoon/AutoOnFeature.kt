package com.galvemex.nativemonitoring.services.configuration.autoon

import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.feature.SideIndependentFeature
import kotlinx.coroutines.flow.StateFlow

/**
 * Feature to turn "Auto On" on or off on the connected devices.
 */
interface AutoOnFeature : SideIndependentFeature {

    /**
     * Turn on "Auto On" feature.
     */
    suspend fun enable(): Result<Unit>

    /**
     * Turn off "Auto On" feature.
     */
    suspend fun disable(): Result<Unit>

    /**
     * States of the "Auto On" feature.
     */
    val states: StateFlow<Map<MonitoringDevice, AutoOnState>>
}

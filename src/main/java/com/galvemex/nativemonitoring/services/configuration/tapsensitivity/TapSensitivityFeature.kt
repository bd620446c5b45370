package com.galvemex.nativemonitoring.services.configuration.tapsensitivity

import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.feature.SideDependentFeature
import kotlinx.coroutines.flow.StateFlow

/**
 * Feature interface for reading and updating tap sensitivity settings.
 */
interface TapSensitivityFeature : SideDependentFeature {
    /**
     * State flow containing the current tap sensitivity settings per device.
     */
    val states: StateFlow<Map<MonitoringDevice, TapSensitivity?>>

    /**
     * Writes the specified tap sensitivity to the device.
     *
     * @param serialNumber The serial number of the monitoring device to write to.
     * @param tapSensitivity The sensitivity level to write.
     *
     * @return Result.success if the write operation completed successfully, Result.failure otherwise.
     */
    suspend fun update(
        serialNumber: String,
        tapSensitivity: TapSensitivity,
    ): Result<Unit>
}

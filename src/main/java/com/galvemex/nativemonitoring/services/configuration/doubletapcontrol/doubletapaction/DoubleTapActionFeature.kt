package com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.doubletapaction

import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.feature.SideDependentFeature
import kotlinx.coroutines.flow.StateFlow

/**
 * Configure the double tap action of each device.
 *
 * @see [MonitoringDevice]
 */
public interface DoubleTapActionFeature : SideDependentFeature {

    /**
     * The current configuration of the double tap action of each device.
     */
    public val states: StateFlow<Map<MonitoringDevice, DoubleTapAction>>

    /**
     * Update the Double Tap Action of the device
     *
     * @param serialNumber serial number of the device for which the double tap action is configured.
     * @param action Action to assign to the double tap.
     * @return A [Result] containing nothing if success, a failure otherwise.
     */
    public suspend fun update(
        serialNumber: String,
        action: DoubleTapAction
    ): Result<Unit>
}

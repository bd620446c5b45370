/*
 * Declares per-device wideband state as a StateFlow map, plus suspend calls that enable or disable
 * call wideband and report the outcome as a Result.
 */
package com.galvemex.nativemonitoring.services.configuration.hfpwideband

import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.feature.SideIndependentFeature
import kotlinx.coroutines.flow.StateFlow

public interface HfpWideBandFeature : SideIndependentFeature {
    /**
     * Keyed by device, each entry holding ENABLED or DISABLED.
     */
    public val states: StateFlow<Map<MonitoringDevice, HfpWideBandState>>

    /**
     * Activates wideband for calls
     * */
    public suspend fun enable(): Result<Unit>

    /**
     * Disables wideband for calls
     **/
    public suspend fun disable(): Result<Unit>

}

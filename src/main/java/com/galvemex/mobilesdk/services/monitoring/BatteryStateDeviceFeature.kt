/*
 * Exposes an observable map from each paired device to an integer battery state.
 */
package com.galvemex.mobilesdk.services.monitoring

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.services.common.DeviceFeature
import com.galvemex.mobilesdk.services.common.PairedDevice

public interface BatteryStateDeviceFeature : DeviceFeature {
    public val states: Observable<Map<PairedDevice, Int>>
}

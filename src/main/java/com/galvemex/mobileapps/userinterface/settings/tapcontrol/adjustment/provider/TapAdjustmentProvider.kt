/*
 * Picks the tap adjustment for the requested adjustment type and passes the same deferred device
 * key to it. Tap sensitivity and custom actions each map to their own adjustment class.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.provider

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.TapControlAdjustmentType
import kotlinx.coroutines.Deferred

class TapAdjustmentProvider {

    fun provideTapAdjustment(
        deviceKey: Deferred<DeviceKey>,
        tapControlAdjustmentType: TapControlAdjustmentType
    ): TapAdjustment = when (tapControlAdjustmentType) {
        TapControlAdjustmentType.TAP_SENSITIVITY -> TapSensitivityAdjustment(deviceKey)
        TapControlAdjustmentType.CUSTOM_ACTIONS -> DoubleTapAdjustment(deviceKey)
    }
}

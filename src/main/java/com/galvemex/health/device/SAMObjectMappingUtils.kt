/*
 * Converts a device ChargingState into the health model's HCBatteryChargingState, which has only
 * two values, through one extension function.
 */
package com.galvemex.health.device

import com.galvemex.communicationtypes.generated.ChargingState
import com.galvemex.health.model.device.HCBatteryChargingState

internal fun ChargingState.toBatteryChargingState(): HCBatteryChargingState {
    // Every state other than CHARGING, including unknown ones, maps to DISCHARGING.
    return if (this == ChargingState.CHARGING) HCBatteryChargingState.CHARGING else HCBatteryChargingState.DISCHARGING
}

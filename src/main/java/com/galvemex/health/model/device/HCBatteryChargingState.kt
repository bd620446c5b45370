/*
 * Defines battery charging states and a check for charging.
 */
package com.galvemex.health.model.device

enum class HCBatteryChargingState {
    CHARGING,
    DISCHARGING,
    UNDEFINED
}

/**
 * False for both DISCHARGING and UNDEFINED.
 */
val HCBatteryChargingState.isCharging get() = this == HCBatteryChargingState.CHARGING

package com.galvemex.health.model.device

/**
 * True only for CHARGING; both DISCHARGING and UNDEFINED give false.
 */
val HCBatteryChargingState.isCharging get() = this == HCBatteryChargingState.CHARGING

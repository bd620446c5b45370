package com.galvemex.health.device.model

import com.galvemex.health.model.device.HCBatteryChargingState

/**
 * Boot cycle state extended with the charging state at that moment.
 */
data class ExtBootCycleState(
    val id: Long,
    val timeSinceBoot: Long,
    val state: HCBatteryChargingState,
)

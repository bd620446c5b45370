/*
 * One battery charging state held over a span within a boot cycle.
 */
package com.galvemex.health.device.model

import com.galvemex.health.model.device.HCBatteryChargingState

data class ChargingPeriod(
    val bootCycleId: Long,
    val startTime: Int,
    val duration: Int,
    val state: HCBatteryChargingState,
)

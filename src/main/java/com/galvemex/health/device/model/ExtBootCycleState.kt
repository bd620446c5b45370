/*
 * Boot cycle state with a charging state attached, plus a helper that maps time since boot to a
 * wall-clock interval.
 */
package com.galvemex.health.device.model

import com.galvemex.health.model.device.HCBatteryChargingState
import com.galvemex.health.model.log.ReconstructedTime
import java.time.Instant

data class ExtBootCycleState(
    val id: Long,
    val timeSinceBoot: Long,
    val state: HCBatteryChargingState,
)

internal fun ExtBootCycleState.getReconstructedTime(now: Instant = Instant.now()): ReconstructedTime {
    /**
     * timeSinceBoot is taken as seconds, so 3600 gives an interval from one hour before now up to
     * now.
     */
    val instant = now.minusSeconds(timeSinceBoot)
    return ReconstructedTime.createExactInterval(instant, now)
}

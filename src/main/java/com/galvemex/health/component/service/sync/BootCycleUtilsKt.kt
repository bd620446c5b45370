@file:JvmName("BootCycleUtilsKt")

package com.galvemex.health.component.service.sync

import com.galvemex.health.device.model.ChargingPeriod
import com.galvemex.health.model.device.HCBatteryChargingState
import com.galvemex.health.model.device.HCChargingPeriod

fun List<ChargingPeriod>.ofBootCycle(with: Long): List<ChargingPeriod> {
    // Keeps only the periods whose bootCycleId equals the given id.
    return filter { it.bootCycleId == with }
}

fun List<ChargingPeriod>.hasCharging() = any { it.state == HCBatteryChargingState.CHARGING }
fun List<ChargingPeriod>.hasDischarging() = any { it.state == HCBatteryChargingState.DISCHARGING }

/**
 * These filters use HCChargingPeriod.State, not the HCBatteryChargingState used by hasCharging and
 * hasDischarging.
 */
fun List<HCChargingPeriod>.charging() = filter { it.state == HCChargingPeriod.State.CHARGING }
fun List<HCChargingPeriod>.discharging() = filter { it.state == HCChargingPeriod.State.DISCHARGING }

/**
 * Sums the durations of the periods, giving 0 for an empty list.
 */
fun List<HCChargingPeriod>.duration() = sumOf(HCChargingPeriod::duration)

package com.galvemex.health.device.model

import com.galvemex.communicationtypes.generated.ChargingState
import com.galvemex.health.device.dto.DeviceLiveValue

/**
 * Pairs one live value with the charging state read alongside it.
 */
data class StatefulDeviceLiveValue(
    val deviceLiveValue: DeviceLiveValue,
    val samChargingState: ChargingState
)

package com.galvemex.health.device.dto

import com.galvemex.communicationtypes.generated.ChargingPeriods
import com.galvemex.communicationtypes.generated.IntervalLogging
import com.galvemex.communicationtypes.generated.RollingLogStatus
import com.galvemex.communicationtypes.generated.UsagePeriods

// Sequence-number pointers of the device for each logged data type
internal data class DeviceDataPointers(
    val chargingPeriodsSeqNumbers: ChargingPeriods,
    val usagePeriodsSeqNumbers: UsagePeriods,
    val intervalLoggingSeqNumbers: IntervalLogging,
    val heartRateLoggingSeqNumber: RollingLogStatus
)

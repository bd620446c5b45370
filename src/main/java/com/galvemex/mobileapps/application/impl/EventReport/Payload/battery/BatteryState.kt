/*
 * Reports one HI's actual capacity, full charge cycles and charging state alongside its
 * identification, as a Gson-mapped Payload.
 */
package com.galvemex.mobileapps.application.impl.EventReport.Payload.battery

import com.google.gson.annotations.SerializedName
import com.galvemex.mobileapps.application.impl.EventReport.Payload.HIIdentification
import com.galvemex.mobileapps.application.impl.EventReport.Payload.Payload

/**
 * The charging state is 1 whenever Kotlin code builds this without that argument.
 */
data class BatteryState(
    @SerializedName("HiIdentification")
    private val hiIdentification: HIIdentification,
    @SerializedName("ActualCapacity")
    private val actualCapacity: Short,
    @SerializedName("FullChargeCycles")
    private val fullChargeCycles: Int,
    @SerializedName("BatteryChargingState")
    private val batteryChargingState: Int = 1
): Payload()

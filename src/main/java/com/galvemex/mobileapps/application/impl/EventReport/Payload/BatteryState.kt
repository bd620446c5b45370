/*
 * Carries capacity and charge-cycle counts with an identification as a Payload, written by Gson
 * under annotated keys.
 */
package com.galvemex.mobileapps.application.impl.EventReport.Payload

import com.google.gson.annotations.SerializedName

data class BatteryState(
    @SerializedName("HiIdentification")
    private val hiIdentification: HIIdentification,
    @SerializedName("ActualCapacity")
    private val actualCapacity: Int,
    @SerializedName("FullChargeCycles")
    private val fullChargeCycles: Int,
    @SerializedName("BatteryChargingState")
    private val batteryChargingState: Int = 1
) : Payload()

/*
 * Reports one HI's charge level as its identification plus a nested state-of-charge object, mapped
 * to JSON by Gson.
 */
package com.galvemex.mobileapps.application.impl.EventReport.Payload.battery

import com.google.gson.annotations.SerializedName
import com.galvemex.mobileapps.application.impl.EventReport.Payload.HIIdentification
import com.galvemex.mobileapps.application.impl.EventReport.Payload.Payload

/**
 * Gson nests two objects, for example
 * {"HiIdentification":{...},"BatteryStateOfCharge":{"Level":80}}.
 */
data class BatteryLevel(
    @SerializedName("HiIdentification")
    private val hiIdentification: HIIdentification,
    @SerializedName("BatteryStateOfCharge")
    private val batteryStateOfCharge: BatteryStateOfCharge
): Payload()

/*
 * Pairs an identification with a charge-level object as a Payload; Gson writes each field under
 * its SerializedName key.
 */
package com.galvemex.mobileapps.application.impl.EventReport.Payload

import com.google.gson.annotations.SerializedName

data class BatteryLevel(
    @SerializedName("HiIdentification")
    private val hiIdentification: HIIdentification,
    @SerializedName("BatteryStateOfCharge")
    private val batteryStateOfCharge: BatteryStateOfCharge
) : Payload()

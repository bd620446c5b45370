/*
 * Wraps a single Byte charge level so it serializes as {"Level":n}.
 */
package com.galvemex.mobileapps.application.impl.EventReport.Payload.battery

import com.google.gson.annotations.SerializedName

data class BatteryStateOfCharge(
    @SerializedName("Level")
    private val level: Byte
)

/*
 * Nested object holding one Level value, embedded in BatteryLevel's JSON.
 */
package com.galvemex.mobileapps.application.impl.EventReport.Payload

import com.google.gson.annotations.SerializedName

data class BatteryStateOfCharge(
    @SerializedName("Level")
    private val level: Int
)

/*
 * Holds two foreign-key integers and an operation-seconds count, written by Gson under the
 * annotated keys; unlike BatteryLevel it does not extend Payload.
 */
package com.galvemex.mobileapps.application.impl.EventReport.Payload

import com.google.gson.annotations.SerializedName

data class DataLoggingSlotUsage(
    @SerializedName("SituationForeignKey")
    private val situationForeignKey: Int,
    @SerializedName("ScenarioContextForeignKey")
    private val scenarioContextForeignKey: Int,
    @SerializedName("SecondsOfOperationSinceLastLoggingReset")
    private val secondsOfOperationSinceLastLoggingReset: Int
)

/*
 * Records operating seconds for one situation and scenario-context pair, serialized by Gson under
 * fixed keys.
 */
package com.galvemex.mobileapps.application.impl.EventReport.Payload.wearingtime

import com.google.gson.annotations.SerializedName

/**
 * An Int holds at most 2,147,483,647 seconds, about 68 years of operation.
 */
internal data class DataLoggingSlotUsage(@SerializedName("SituationForeignKey") private val situationForeignKey: Short,
                                         @SerializedName("ScenarioContextForeignKey") private val scenarioContextForeignKey: Short,
                                         @SerializedName("SecondsOfOperationSinceLastLoggingReset") private val secondsOfOperationSinceLastLoggingReset: Int)

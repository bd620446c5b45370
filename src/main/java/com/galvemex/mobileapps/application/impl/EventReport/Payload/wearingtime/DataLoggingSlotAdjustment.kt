/*
 * Records how many adjustments were logged for one situation and scenario-context pair, serialized
 * by Gson.
 */
package com.galvemex.mobileapps.application.impl.EventReport.Payload.wearingtime

import com.google.gson.annotations.SerializedName

/**
 * The two keys are Shorts, limited to -32768..32767, while the count is a Double and can carry
 * fractions.
 */
internal data class DataLoggingSlotAdjustment(@SerializedName("SituationForeignKey") private val situationForeignKey: Short,
                                              @SerializedName("ScenarioContextForeignKey") private val scenarioContextForeignKey: Short,
                                              @SerializedName("AdjustmentsSinceLastLoggingReset") private val adjustmentsSinceLastLoggingReset: Double             )

/*
 * Records the logged correction amount for one situation and scenario-context pair, serialized by
 * Gson.
 */
package com.galvemex.mobileapps.application.impl.EventReport.Payload.wearingtime

import com.google.gson.annotations.SerializedName

/**
 * The JSON key comes from the SerializedName annotation, so the third property's Kotlin name does
 * not affect the output.
 */
internal data class DataLoggingSlotCorrection(@SerializedName("SituationForeignKey") private val situationForeignKey: Short,
                                              @SerializedName("ScenarioContextForeignKey") private val scenarioContextForeignKey: Short,
                                              @SerializedName("CorrectionSinceLastLoggingReset") private val aorrectionSinceLastLoggingReset: Double)

/*
 * Pairs a list of class keys with a list of operating seconds for Gson serialization.
 */
package com.galvemex.mobileapps.application.impl.EventReport.Payload.wearingtime

import com.google.gson.annotations.SerializedName

/**
 * The two lists are serialized as given; this class does not check that their lengths match.
 */
internal data class DataLoggingGhostAutomatUsage(@SerializedName("Classes") private val classes: List<Int>,
                                                 @SerializedName("SecondsOfOperationSinceLastLoggingReset") private val secondsOfOperationSinceLastLoggingReset: List<Int>)

/*
 * Holds the last logging-reset time as text and counters accumulated since it.
 */
package com.galvemex.mobileapps.application.impl.EventReport.Payload

import com.google.gson.annotations.SerializedName

data class DataLoggingUser(
    @SerializedName("LastLoggingResetTime")
    private val lastLoggingResetTime: String,
    @SerializedName("SecondsOfOperationSinceLastLoggingReset")
    private val secondsOfOperation: Int,
    @SerializedName("BootCountSinceLastLoggingReset")
    private val bootCountSinceLastLoggingReset: Int
)

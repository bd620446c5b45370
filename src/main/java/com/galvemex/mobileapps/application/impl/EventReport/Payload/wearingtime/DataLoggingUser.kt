/*
 * Serializes device-wide logging totals since the last reset: the reset time, operating seconds
 * and boot count.
 */
package com.galvemex.mobileapps.application.impl.EventReport.Payload.wearingtime

import com.google.gson.annotations.SerializedName

/**
 * The reset time is kept as an unparsed String and is written to JSON exactly as given.
 */
internal data class DataLoggingUser(@SerializedName("LastLoggingResetTime") private val lastLoggingResetTime: String,
                                    @SerializedName("SecondsOfOperationSinceLastLoggingReset") private val secondsOfOperation: Int,
                                    @SerializedName("BootCountSinceLastLoggingReset") private val bootCountSinceLastLoggingReset: Int) {
}

/*
 * Pairs a remaining usage time value with its quality rating.
 */
package com.galvemex.mobilesdk.services.monitoring

public data class BatteryRemainingUsageTime(
    val time: Int,
    val quality: BatteryRemainingUsageTimeQuality,
)

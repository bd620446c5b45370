package com.galvemex.mobilesdk.services.health

/**
 * Represents hearing device usage time used as health type descriptor to discern different values
 * of hearing device usage time.
 *
 * @param time represents a time interval in minutes for which a hearing aid has been used during the requested time interval.
 */
data class UsageTime(
    val time: Int
) : HealthValue

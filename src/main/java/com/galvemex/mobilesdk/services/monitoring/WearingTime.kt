package com.galvemex.mobilesdk.services.monitoring

import java.util.Date

/**
 * Wearing time computed by the hearing aid.
 *
 * @property secondsSinceLastReset Number of seconds of wear time that the hearing aid has computed since its last reset.
 * @property lastResetDate The [Date] of the last reset.
 */
data class WearingTime(
    val secondsSinceLastReset: Int,
    val lastResetDate: Date
)

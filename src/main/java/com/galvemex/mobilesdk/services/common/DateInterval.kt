package com.galvemex.mobilesdk.services.common

import java.util.Date

/**
 * A period of time from [start] to [end], as the health service's statistics, records and their
 * availability are asked for and reported.
 */
data class DateInterval(
    val start: Date,
    val end: Date,
)

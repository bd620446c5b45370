/*
 * Formats dates through three shared instances, each wrapping one SimpleDateFormat pattern in the
 * root locale. The constructor is private, so callers use httpFormat, roundTrip or timeZone. Now,
 * UtcNow and Format all go through the same dateFormat.
 */
package com.galvemex.mobileapps.application.impl.EventReport

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class TimestampFormatter private constructor(template: String) {
    private val dateFormat = SimpleDateFormat(template, Locale.ROOT)

    companion object {
        private const val HTTP_TEMPLATE = "EE, dd MMM yyyy HH:mm:ss 'GMT'"
        private const val ROUND_TRIP_TEMPLATE = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
        private const val TIMEZONE_TEMPLATE = "ZZZZZ"

        val httpFormat = TimestampFormatter(HTTP_TEMPLATE)
        val roundTrip= TimestampFormatter(ROUND_TRIP_TEMPLATE)
        val timeZone= TimestampFormatter(TIMEZONE_TEMPLATE)
    }

    fun Now(): String {
        val now = Calendar.getInstance().time
        return Format(now)
    }

    fun UtcNow(): String {
        // This sets the instance's time zone to UTC and leaves it set, so later Now and Format
        // calls on that shared instance also use UTC.
        dateFormat.timeZone =  TimeZone.getTimeZone("UTC")
        val now = Calendar.getInstance().time
        return Format(now)
    }

    fun Format(date: Date): String {
        return dateFormat.format(date)
    }
}

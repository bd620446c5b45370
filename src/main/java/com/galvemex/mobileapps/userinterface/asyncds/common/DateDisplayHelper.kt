/*
 * Turns timestamp strings into localized date or time text for display. Both display functions
 * first normalize the fractional seconds with trimISO8601TimeToMillisecondPrecision, then parse
 * with the shared parseDateTimeFormat, then format with the device's medium date format or time
 * format. A null input gives an empty string. A parse failure also gives an empty string, after an
 * analytics event is logged under the matching format key.
 */
package com.galvemex.mobileapps.userinterface.asyncds.common

import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import com.google.firebase.analytics.FirebaseAnalytics
import com.galvemex.mobileapps.analytics.impl.Event
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max

internal const val DATE_FORMAT_KEY = "date_display_session_info"
internal const val TIME_FORMAT_KEY = "time_display_session_info"

/**
 * Locale.ROOT keeps parsing independent of the device language. One instance is shared by both
 * display functions.
 */
val parseDateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSZ", Locale.ROOT)

fun getDisplayDate(dateTimeAsString: String?, context: Context, sessionId: String?): String {
    var normalizedDate = ""
    if (dateTimeAsString != null) {
        var date: Date?
        try {
            date =
                parseDateTimeFormat.parse(dateTimeAsString.trimISO8601TimeToMillisecondPrecision())
            date?.let {
                normalizedDate = DateFormat.getMediumDateFormat(context).format(it)
            }
        } catch (e: ParseException) {
            // The session id and raw text are logged so the unparseable value can be traced, and
            // the caller still receives an empty string.
            logAnalytics(context, DATE_FORMAT_KEY, dateTimeAsString, sessionId)
        }
    }
    return normalizedDate
}

fun getDisplayTime(dateTimeAsString: String?, context: Context, sessionId: String?): String {
    var normalizedTime = ""
    if (dateTimeAsString != null) {
        var date: Date?
        try {
            date =
                parseDateTimeFormat.parse(dateTimeAsString.trimISO8601TimeToMillisecondPrecision())
            date?.let {
                normalizedTime = DateFormat.getTimeFormat(context).format(it)
            }
        } catch (e: ParseException) {
            logAnalytics(context, TIME_FORMAT_KEY, dateTimeAsString, sessionId)
        }
    }
    return normalizedTime
}

// Brings the fractional seconds to two digits (adding ".00" if missing) so the text fits parseDateTimeFormat.
fun String.trimISO8601TimeToMillisecondPrecision(): String {
    // Without a '.', the first ':' is the one between hours and minutes, so six characters later
    // falls just after the seconds. For example, "10:15:30+01:00" becomes "10:15:30.00+01:00".
    val truncatedIso8601DateTime = if (indexOf('.') < 0) {
        val idx = indexOf(":") + 6
        val zeroFractions = ".00"
        StringBuilder(this).insert(idx, zeroFractions).toString()
    } else {
        val idx: Int
        val plus = indexOf('+')
        // lastIndexOf is used for '-' because the date part contains dashes too; a trailing "Z"
        // offset finds neither sign after the fraction, so the "Z" (or the end) is used instead.
        val minus = lastIndexOf('-')
        idx = max(minus, plus).let {
            if (it > indexOf('.')) it else indexOf('Z').takeIf { z -> z > indexOf('.') } ?: length
        }
        // Keeps two fraction digits and drops the rest up to the offset. For example,
        // "10:15:30.123456+01:00" becomes "10:15:30.12+01:00".
        removeRange(indexOf('.') + 3, idx).toString()
    }
    return truncatedIso8601DateTime
}

private fun logAnalytics(
    context: Context,
    eventKey: String,
    dateTimeAsString: String,
    sessionId: String?
) {
    val bundle = Bundle()
    // The value joins the session id and the raw text with ';', and a null session id appears as
    // "null".
    bundle.putString(eventKey, "$sessionId;$dateTimeAsString")
    FirebaseAnalytics.getInstance(context)
        .logEvent(Event.adsInvalidDateFormat.toString(), bundle)
}

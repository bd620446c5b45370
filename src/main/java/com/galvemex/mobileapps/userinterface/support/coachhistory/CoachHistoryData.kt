package com.galvemex.mobileapps.userinterface.support.coachhistory

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Response, media and navigation type values of coach history entries.
 */
const val NOTIFICATION_RESPONSE = "PromptResponse"

const val NOTIFICATION_LINK = "LinkPromptResponse"
const val NOTIFICATION_NAVIGATION = "NavigationPromptResponse"
const val NOTIFICATION_SUPPORT_MEDIA = "SupportMediaPromptResponse"

const val NOTIFICATION_MEDIA_TYPE_IMAGE="Image"

const val NOTIFICATION_NAVIGATE_HOME = "Home"
const val NOTIFICATION_NAVIGATE_USAGE = "Usage"
const val NOTIFICATION_NAVIGATE_RATING = "Rating"
const val NOTIFICATION_NAVIGATE_TIPS = "Tips"


/** Formats the date part of a timestamp as "Month day, year". */
fun parseDateFromTimestamp(timestamp: String): String {
    // Expects at least ten characters beginning with yyyy-MM-dd; a shorter string throws
    // StringIndexOutOfBoundsException.
    val justDate = timestamp.substring(0, 10) // yyyy-mm-dd
    val splitDate = justDate.split("-")
    // The month name follows the device locale, then is lowercased and its first letter
    // titlecased.
    val month = getMonthByNumber(splitDate[1].toInt()).lowercase()
        .replaceFirstChar { it.titlecase(Locale.getDefault()) }
    val day = splitDate[2]
    val year = splitDate[0]

    // For "2023-03-07T10:00" in an English locale this gives "Mar 07, 2023"; day keeps its leading
    // zero.
    return "$month $day, $year"

}

private fun getMonthByNumber(monthNum: Int): String {
    val cal = Calendar.getInstance()
    val monthFormat = SimpleDateFormat("MMM", Locale.getDefault())
    // the current day may not exist in the target month and would roll over
    cal[Calendar.DAY_OF_MONTH] = 1
    // Calendar months are zero-based, so 3 becomes index 2 (March).
    cal[Calendar.MONTH] = monthNum - 1
    return monthFormat.format(cal.time)
}

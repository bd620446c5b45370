/*
 * Date-time pattern: four-digit year, month, day, then 24-hour hours, minutes, seconds.
 */
package com.galvemex.mobileapps.patientinsights.impl

internal const val TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"

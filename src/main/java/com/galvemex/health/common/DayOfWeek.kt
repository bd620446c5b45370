/*
 * Weekdays are declared Monday first because toDayOfWeek relies on java.time's 1 to 7 numbering.
 */
package com.galvemex.health.common

enum class DayOfWeek {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY;

    internal fun toDayOfWeek(): java.time.DayOfWeek =
        java.time.DayOfWeek.of(ordinal + 1)
}

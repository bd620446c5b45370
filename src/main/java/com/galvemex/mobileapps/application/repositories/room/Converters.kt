/*
 * Converts a Date to epoch milliseconds and back for Room, and passes null through unchanged.
 */
package com.galvemex.mobileapps.application.repositories.room

import androidx.room.TypeConverter
import java.util.Date

class Converters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}

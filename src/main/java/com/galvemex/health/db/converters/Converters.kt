/*
 * Lets Room store Instant, LocalDate, Gender, Side and UUID columns as text and read them back,
 * each pair being the inverse of the other: time values use their ISO-8601 toString form and enums
 * use their constant name.
 */
package com.galvemex.health.db.converters

import androidx.room.TypeConverter
import com.galvemex.health.model.Side
import com.galvemex.health.profile.Gender
import java.time.Instant
import java.time.LocalDate
import java.util.UUID

class Converters {

    @TypeConverter
    fun stringToInstant(string: String?): Instant? {
        // Throws DateTimeParseException if the stored text is not an Instant in ISO-8601 form.
        return string?.let { Instant.parse(it) }
    }

    @TypeConverter
    fun instantToString(instant: Instant?): String? {
        return instant?.toString()
    }

    @TypeConverter
    fun stringToLocalDate(string: String?): LocalDate? {
        return string?.let { LocalDate.parse(it) }
    }

    @TypeConverter
    fun localDateToString(localDate: LocalDate?): String? {
        return localDate?.toString()
    }

    @TypeConverter
    fun genderToString(gender: Gender?): String? {
        return gender?.name
    }

    @TypeConverter
    fun stringToGender(string: String?): Gender? {
        // Enums are stored by constant name, so renaming a Gender constant makes valueOf throw
        // IllegalArgumentException on rows written before the rename.
        return string?.let { Gender.valueOf(it) }
    }

    @TypeConverter
    fun deviceSideToString(side: Side): String {
        return side.name
    }

    @TypeConverter
    fun stringToDeviceSide(string: String): Side {
        return Side.valueOf(string)
    }

    @TypeConverter
    fun uuidToString(uuid: UUID?): String? {
        return uuid?.toString()
    }

    @TypeConverter
    fun stringToUuid(string: String?): UUID? {
        return string?.let { UUID.fromString(it) }
    }
}

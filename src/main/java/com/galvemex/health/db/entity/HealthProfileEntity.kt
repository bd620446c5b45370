/*
 * Stores a health profile snapshot as a Room row together with its creation instant. Both create
 * overloads end in the three-argument one. For a non-null profile it copies date of birth, weight,
 * height and gender. For a null profile it falls back to the secondary constructor, so only id and
 * createdAt are set. The short overload fixes the id, and the long one takes it from the caller.
 */
package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvemex.health.profile.Gender
import com.galvemex.health.profile.HealthProfile
import java.time.Instant
import java.time.LocalDate

@Entity(tableName = HealthProfileEntity.TABLE_NAME)
data class HealthProfileEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = COLUMN_ID) val id: Long,
    @ColumnInfo(name = COLUMN_DATE_OF_BIRTH) val dateOfBirth: LocalDate?,
    @ColumnInfo(name = COLUMN_WEIGHT) val weight: Double?,
    @ColumnInfo(name = COLUMN_HEIGHT) val height: Double?,
    @ColumnInfo(name = COLUMN_GENDER) val gender: Gender?,
    @ColumnInfo(name = COLUMN_CREATED_AT) val createdAt: Instant,
) {
    /**
     * Builds a row with every profile field null; read back, it cannot be told apart from a
     * profile whose four fields were all null.
     */
    constructor(
        id: Long,
        createdAt: Instant,
    ) : this(
        id = id,
        dateOfBirth = null,
        weight = null,
        height = null,
        gender = null,
        createdAt = createdAt
    )

    companion object {

        const val TABLE_NAME = "health_profile"

        const val COLUMN_ID = "id"
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_DATE_OF_BIRTH = "date_of_birth"
        const val COLUMN_WEIGHT = "weight"
        const val COLUMN_HEIGHT = "height"
        const val COLUMN_GENDER = "gender"

        // With the single-argument create, every profile is given id 0, so that Room
        // generates its id on insert.
        private const val DEFAULT_ID = 0L

        // Shortcut that always uses DEFAULT_ID; pass an explicit id to the other overload to
        // write a row under that id.
        fun create(healthProfile: HealthProfile?, createdAt: Instant): HealthProfileEntity {
            return create(DEFAULT_ID, healthProfile, createdAt)
        }

        // Example: create(5, null, now) yields id 5, createdAt now and null in the four profile
        // columns, while create(5, profile, now) copies the profile's values, using
        // dateOfBirthInternal for the date of birth.
        fun create(id: Long, healthProfile: HealthProfile?, createdAt: Instant): HealthProfileEntity {
            return if (healthProfile != null) {
                HealthProfileEntity(
                    id = id,
                    dateOfBirth = healthProfile.dateOfBirthInternal,
                    weight = healthProfile.weight,
                    height = healthProfile.height,
                    gender = healthProfile.gender,
                    createdAt = createdAt,
                )
            } else {
                HealthProfileEntity(
                    id = id,
                    createdAt = createdAt
                )
            }
        }
    }
}

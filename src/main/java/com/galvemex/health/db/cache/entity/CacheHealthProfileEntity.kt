/*
 * Caches a HealthProfile as one row of cache_health_profiles per device data set. The companion's
 * create copies weight, height, gender and dateOfBirthInternal and leaves the key for the database
 * to assign on insert.
 */
package com.galvemex.health.db.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.profile.Gender
import com.galvemex.health.profile.HealthProfile
import java.time.LocalDate

/**
 * Because the index on device_data_set_id is unique, a data set has at most one cached profile. A
 * second insert for the same set hits a uniqueness conflict, which the inserting DAO's conflict
 * strategy then decides.
 */
@Entity(
    tableName = CacheHealthProfileEntity.TABLE_NAME,
    indices = [(Index(value = [CacheHealthProfileEntity.COLUMN_DEVICE_DATA_SET_ID], unique = true))]
)
internal data class CacheHealthProfileEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,

    @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID)
    val deviceDataSetId: Long,

    @ColumnInfo(name = COLUMN_WEIGHT)
    val weight: Double,

    @ColumnInfo(name = COLUMN_HEIGHT)
    val height: Double,

    @ColumnInfo(name = COLUMN_GENDER)
    val gender: Gender,

    @ColumnInfo(name = COLUMN_DATE_OF_BIRTH)
    val dateOfBirth: LocalDate
) {
    companion object {
        private const val DEFAULT_ID = 0L

        internal const val TABLE_NAME = "cache_health_profiles"

        internal const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"

        private const val COLUMN_ID = "cached_health_profile_id"
        private const val COLUMN_WEIGHT = "weight"
        private const val COLUMN_HEIGHT = "height"
        private const val COLUMN_GENDER = "gender"
        private const val COLUMN_DATE_OF_BIRTH = "date_of_birth"

        /**
         * Copies weight and height unchanged, with no unit conversion, and takes the birth date
         * from dateOfBirthInternal.
         */
        fun create(dataSetId: Long, healthProfile: HealthProfile): CacheHealthProfileEntity {
            return CacheHealthProfileEntity(
                DEFAULT_ID,
                dataSetId,
                healthProfile.weight,
                healthProfile.height,
                healthProfile.gender,
                healthProfile.dateOfBirthInternal
            )
        }
    }
}

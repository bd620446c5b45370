/*
 * Reads health profiles, each valid from validFrom until validTo; an open-ended profile has no
 * validTo.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.entity.HealthProfileEntity
import java.time.Instant

@Dao
internal abstract class HealthProfileDao : BaseDao<HealthProfileEntity> {

    /**
     * Picks the profile in effect at time, which is the one with the latest validFrom not after
     * time, and returns null when time precedes every profile. getHealthProfileOnSuspend and
     * getLatestHealthProfileOn run the same query.
     */
    @Query("SELECT * FROM health_profile WHERE validFrom <= :time ORDER BY validFrom DESC LIMIT 1")
    abstract fun getHealthProfileOn(time: Instant): HealthProfileEntity?

    @Query("SELECT * FROM health_profile WHERE dateOfBirth is not null AND bodyHeight is not null AND gender is not null ORDER BY validFrom DESC")
    abstract fun getAllRecords(): List<HealthProfileEntity>

    @Query("SELECT * FROM health_profile WHERE validFrom <= :time ORDER BY validFrom DESC LIMIT 1")
    abstract suspend fun getHealthProfileOnSuspend(time: Instant): HealthProfileEntity?

    @Query("SELECT * FROM health_profile WHERE validTo IS NULL LIMIT 1")
    abstract suspend fun getCurrentHealthProfileSuspend(): HealthProfileEntity?

    @Query("SELECT * FROM health_profile WHERE validTo IS NULL LIMIT 1")
    abstract fun getCurrentHealthProfile(): HealthProfileEntity?

    @Query("SELECT * FROM health_profile WHERE validFrom <= :time ORDER BY validFrom DESC LIMIT 1")
    abstract fun getLatestHealthProfileOn(time: Instant): HealthProfileEntity?

    @Query("SELECT * FROM health_profile WHERE :start < COALESCE(validTo, '9999-12-31T23:59:59.999Z') AND validFrom < :end")
    abstract suspend fun getHealthProfilesWithin(start: Instant, end: Instant): List<HealthProfileEntity>

    /**
     * Counts only complete profiles, with date of birth, height and gender all set, the same
     * filter getAllRecords uses.
     */
    @Query("SELECT count(*) FROM health_profile WHERE dateOfBirth is not null AND bodyHeight is not null AND gender is not null")
    abstract suspend fun getNotNullProfilesCount(): Int

    /**
     * Removes every profile, including the open-ended current one.
     */
    @Query("DELETE FROM health_profile")
    abstract suspend fun deleteAllProfiles()
}

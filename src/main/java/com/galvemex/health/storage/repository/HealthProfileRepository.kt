package com.galvemex.health.storage.repository

import com.galvemex.health.profile.DatedHealthProfile
import com.galvemex.health.profile.HealthProfile
import com.galvemex.health.utils.datetime.Interval
import java.time.Instant

/**
 * Stores health profiles as a dated history; each record is a profile plus the instant it was
 * saved for.
 */
interface HealthProfileRepository {

    suspend fun saveHealthProfile(profile: HealthProfile?)

    /**
     * Each map key is the instant stored with that profile.
     */
    suspend fun saveHealthProfileHistory(history: Map<Instant, HealthProfile>)

    /**
     * Blocking call, not suspending; callers must keep it off threads that must not block.
     */
    fun getAllProfileHistory(): List<DatedHealthProfile>

    /**
     * Gets the current DatedHealthProfile without suspending.
     */
    fun getCurrentHealthProfile(): DatedHealthProfile?

    /**
     * Gets the current DatedHealthProfile, if any still valid
     */
    suspend fun getCurrentHealthProfileSuspend(): DatedHealthProfile?

    /**
     * Retrieves the most recent non-null profile on or prior to the provided instant.
     */
    fun getHealthProfileOn(instant: Instant): DatedHealthProfile?

    /**
     * Get the list of HealthProfile which validity stretches over a portion of the query interval.
     *
     * Include the latest HealthProfile prior or equal to query interval start.
     */
    suspend fun getHealthProfilesWithin(
        interval: Interval,
    ): List<DatedHealthProfile>

    /**
     *  Checks if any not-null HealthProfile is available in the repository.
     */
    suspend fun isNotNullHealthProfileAvailable(): Boolean

    /**
     *  Removes all stored HealthProfile records from the repository.
     */
    suspend fun clearProfileHistory()
}

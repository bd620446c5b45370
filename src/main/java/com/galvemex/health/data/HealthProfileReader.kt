/*
 * Declares reads of dated health profiles: the full history, the current one, the one for an
 * instant, and those within an interval; single lookups may return null.
 */
package com.galvemex.health.data

import com.galvemex.health.profile.DatedHealthProfile
import com.galvemex.health.utils.datetime.Interval

import java.time.Instant

internal interface HealthProfileReader {
    fun getAllProfileHistory(): List<DatedHealthProfile>
    fun getCurrentHealthProfile(): DatedHealthProfile?
    suspend fun getCurrentHealthProfileSuspend(): DatedHealthProfile?
    fun getHealthProfileOn(instant: Instant): DatedHealthProfile?
    suspend fun getHealthProfilesWithin(interval: Interval): List<DatedHealthProfile>
    suspend fun isNotNullHealthProfileAvailable(): Boolean
}

/*
 * Declares profile writes: replacing the whole history with instant-keyed profiles, saving one
 * possibly null profile, and deleting history.
 */
package com.galvemex.health.data

import com.galvemex.health.profile.HealthProfile

import java.time.Instant

internal interface HealthProfileWriter {
    suspend fun overwriteHealthProfileHistory(history: Map<Instant, HealthProfile>)
    suspend fun saveHealthProfile(profile: HealthProfile?)
    /** Deletes profile history. */
    suspend fun deleteProfileHistory(preserveCurrentProfile: Boolean = true)
}

/*
 * Stores a history of HealthProfile values through HealthProfileDao, each as an entity stamped
 * with an Instant, and reads them back as DatedHealthProfile through mapToDateProfile.
 * saveHealthProfile adds a record only when the profile differs from the DAO's current one, and a
 * null profile can be stored. saveHealthProfileHistory bulk-inserts records using dates the caller
 * supplies. The current-profile reads come in suspend and non-suspend forms, each calling the
 * matching DAO method.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.db.dao.HealthProfileDao
import com.galvemex.health.db.entity.HealthProfileEntity
import com.galvemex.health.db.mappers.mapToDateProfile
import com.galvemex.health.profile.DatedHealthProfile
import com.galvemex.health.profile.HealthProfile
import com.galvemex.health.utils.datetime.Interval
import java.time.Instant

internal class HealthProfileRepositoryImpl(private val healthProfileDao: HealthProfileDao) :
    HealthProfileRepository {

    override suspend fun saveHealthProfile(profile: HealthProfile?) {
        // Reads the current record with the suspend DAO call so it can be compared with the
        // incoming profile.
        val currentProfile = healthProfileDao.getCurrentHealthProfileSuspend()?.mapToDateProfile()

        // Do not save if the profile is the same as the current one.
        if (currentProfile?.profile == profile) {
            // For example, if the current record holds P, saving P again returns here without
            // inserting, while saving null inserts a null record. With no current record,
            // currentProfile?.profile is null, so saving null also returns here.
            return
        }

        // The wall-clock time of the save becomes the new record's date.
        val now = Instant.now()

        healthProfileDao.insertSuspend(HealthProfileEntity.create(profile, now))
    }

    override suspend fun saveHealthProfileHistory(history: Map<Instant, HealthProfile>) {
        // Nothing to insert for an empty history.
        if (history.isEmpty()) return

        // Each map key becomes that record's date. Unlike saveHealthProfile, nothing is compared
        // with the current profile, so a copy of it can still be inserted.
        val records = history.map { (date, profile) ->
            HealthProfileEntity.create(profile, date)
        }

        healthProfileDao.insertSuspend(records)
    }

    override fun getAllProfileHistory(): List<DatedHealthProfile> {
        return healthProfileDao.getAllRecords().map { it.mapToDateProfile() }
    }

    override fun getCurrentHealthProfile(): DatedHealthProfile? {
        return healthProfileDao.getCurrentHealthProfile()?.mapToDateProfile()
    }

    override suspend fun getCurrentHealthProfileSuspend(): DatedHealthProfile? {
        return healthProfileDao.getCurrentHealthProfileSuspend()?.mapToDateProfile()
    }

    override fun getHealthProfileOn(instant: Instant): DatedHealthProfile? {
        return healthProfileDao.getLatestHealthProfileOn(instant)?.mapToDateProfile()
    }

    override suspend fun getHealthProfilesWithin(interval: Interval): List<DatedHealthProfile> {
        return healthProfileDao.getHealthProfilesWithin(
            interval.start, interval.end
        ).map { it.mapToDateProfile() }
    }

    override suspend fun isNotNullHealthProfileAvailable(): Boolean {
        // Any positive count of records with a non-null profile gives true.
        return healthProfileDao.getNotNullProfilesCount() > 0
    }

    override suspend fun clearProfileHistory() {
        healthProfileDao.deleteAllProfiles()
    }
}

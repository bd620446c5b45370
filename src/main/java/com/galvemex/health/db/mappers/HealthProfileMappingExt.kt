/*
 * Turns a stored health profile row into a DatedHealthProfile that keeps createdAt in every case,
 * with a profile only when weight, height, gender and date of birth are all present.
 */
package com.galvemex.health.db.mappers

import com.galvemex.health.db.entity.HealthProfileEntity
import com.galvemex.health.profile.DatedHealthProfile
import com.galvemex.health.profile.HealthProfile

internal fun HealthProfileEntity.mapToDateProfile(): DatedHealthProfile {
    return DatedHealthProfile(
        profile = if (isProfileActive()) {
            HealthProfile.create(
                weight = weight!!,
                height = height!!,
                gender = gender!!,
                dateOfBirth = dateOfBirth!!
            )
        } else {
            null
        },
        createdAt = createdAt
    )
}

private fun HealthProfileEntity.isProfileActive(): Boolean {
    return dateOfBirth != null && weight != null && height != null && gender != null
}

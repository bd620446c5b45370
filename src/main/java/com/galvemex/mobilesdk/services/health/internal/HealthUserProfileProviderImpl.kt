/*
 * Adapts the SDK health user-profile API to a health component profile store, converting profiles
 * and genders in both directions. Profile reads and single-profile changes first check that the
 * service isn't disposed, then run on the service handler through syncCond. History deletion
 * checks disposal inside an asyncCond block, while history writing calls the component directly.
 * Component error callbacks become an AsyncResult: Success when the error is null, otherwise
 * Failure carrying an SMError.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.profile.HealthProfile
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.syncCond
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.health.Gender
import com.galvemex.mobilesdk.services.health.HealthUserProfile
import com.galvemex.mobilesdk.services.health.HealthUserProfileProvider
import java.util.Date

internal class HealthUserProfileProviderImpl(
  internal val serviceImpl: HealthServiceImpl,
  internal val healthCompProfile: HealthCompProfile,
) : HealthUserProfileProvider {
  /**
   * The handler is read once from the service at construction and shared by the profile methods
   * below.
   */
  private val handler = serviceImpl.handler

  override fun getUserProfile(date: Date?): HealthUserProfile? {
    serviceImpl.throwIfDisposed()
    return handler.syncCond {
      // A profile stored for the given date wins; otherwise the current profile is returned.
      if (date != null) {
        // toSdkProfile maps a null component profile to null, so when nothing is stored for the
        // date the let is skipped and control falls through to the current-profile read.
        healthCompProfile.getHealthProfile(date).toSdkProfile()?.let {
          return@syncCond it
        }
      }
      healthCompProfile.profile.toSdkProfile()
    }
  }

  override fun updateUserProfile(userProfile: HealthUserProfile) {
    serviceImpl.throwIfDisposed()
    handler.syncCond {
      // The whole current profile is replaced by the converted one, not merged field by field.
      healthCompProfile.profile = userProfile.toComponentProfile()
    }
  }

  override fun deleteCurrentUserProfile() {
    serviceImpl.throwIfDisposed()
    handler.syncCond {
      // After this, getUserProfile returns null unless a profile stored for the requested date
      // exists.
      healthCompProfile.profile = null
    }
  }

  override fun deleteUserProfileHistory(
    preserveCurrentUserProfile: Boolean,
    result: (AsyncResult<Unit, SMError>) -> Unit,
  ) {
    handler.asyncCond {
      // Unlike the other methods, the disposal check runs inside the asyncCond block rather than
      // before it is scheduled.
      serviceImpl.throwIfDisposed("Exception while deleteUserProfileHistory(), reason: service is disposed")
      healthCompProfile.deleteHealthProfileHistory(preserveCurrentProfile = preserveCurrentUserProfile) { healthError ->
        result(if (healthError != null) AsyncResult.Failure(healthError.toSMError()) else AsyncResult.Success(Unit))
      }
    }
  }

  override fun writeUserProfileHistory(
    history: Map<Date, HealthUserProfile>,
    result: (AsyncResult<Unit, SMError>) -> Unit,
  ) {
    serviceImpl.throwIfDisposed("Exception while writeUserProfileHistory(), reason: service is disposed")
    serviceImpl.logger.debug(TAG, "writeUserProfileHistory history: $history")
    // Dates stay as keys and only each profile is converted, so the history keeps one entry per
    // date.
    val mappedHistory = history.mapValues { (_, profile) ->
      profile.toComponentProfile()
    }
    // The caller's result runs before the outcome is logged; a null healthError is reported as
    // Success.
    healthCompProfile.writeHealthProfileHistory(
      history = mappedHistory,
      result = { healthError ->
        result(if (healthError != null) AsyncResult.Failure(healthError.toSMError()) else AsyncResult.Success(Unit))
        serviceImpl.logger.debug(TAG, "writeUserProfileHistory result: ${healthError?.toSMError()?.description ?: "Success"}")
      },
    )
  }
}

internal fun HealthUserProfile.toComponentProfile() = HealthProfile.create(
  weight = weight,
  height = height,
  gender = gender.toComponentGender(),
  dateOfBirth = dateOfBirth,
)

internal fun HealthProfile?.toSdkProfile(): HealthUserProfile? {
  return this?.let {
    HealthUserProfile(
      dateOfBirth = it.dateOfBirth,
      height = it.height,
      weight = it.weight,
      gender = it.gender.toSdkGender(),
    )
  }
}

/**
 * These when expressions must be exhaustive, so adding a constant to either Gender enum stops
 * compilation until it is mapped here.
 */
private fun Gender.toComponentGender(): com.galvemex.health.profile.Gender = when (this) {
  Gender.MALE -> com.galvemex.health.profile.Gender.MALE
  Gender.FEMALE -> com.galvemex.health.profile.Gender.FEMALE
  Gender.UNDEFINED -> com.galvemex.health.profile.Gender.UNDEFINED
}

private fun com.galvemex.health.profile.Gender.toSdkGender(): Gender = when (this) {
  com.galvemex.health.profile.Gender.MALE -> Gender.MALE
  com.galvemex.health.profile.Gender.FEMALE -> Gender.FEMALE
  com.galvemex.health.profile.Gender.UNDEFINED -> Gender.UNDEFINED
}

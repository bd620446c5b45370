package com.galvemex.mobilesdk.services.health

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult

import java.util.Date

/**
 * This interface is responsible for delivering [HealthUserProfile]s.
 */
public interface HealthUserProfileProvider {
    /**
     * Returns the health user profile for the favorite device.
     *
     * @param date If `date` is `null`, the value from the *favorite device* is used.
     *  If `date` is set the newest profile that is loaded during the health workflow with
     *  `date >= timeStamp` is used. In case no such profile can be found, the profile for
     *  `date < timestamp` having the highest `timestamp` value is used instead.
     *
     * @return The `HealthUserProfile` for the provided `date`.
     */
    public fun getUserProfile(date: Date? = null): HealthUserProfile?

    /**
     * Updates the current user profile.
     * Most users only create a single `HealthUserProfile`. In this case, SAM uses the
     * `dateOfBirth` property to determine which `HealthUserProfile` to use based on the
     * time of the measurement.
     *
     * @param userProfile The user profile to store.
     */
    public fun updateUserProfile(userProfile: HealthUserProfile)

    /**
     * Writes a history of user profiles.
     * Overwrites every existing profile
     *
     * @param history User profiles entries with their associated dates.
     * @param result Called with an async result.
     */
    public fun writeUserProfileHistory(
        history: Map<Date, HealthUserProfile>,
        result: (AsyncResult<Unit, SMError>) -> Unit,
    )

    /**
     * Deletes previous recorded user profiles from the app client storage.
     *
     * @param preserveCurrentUserProfile Does not delete the current profile.
     * @param result Called with an async result.
     */
    public fun deleteUserProfileHistory(
        preserveCurrentUserProfile: Boolean,
        result: (AsyncResult<Unit, SMError>) -> Unit,
    )

    /**
     * Deletes the current user profiles from the app client storage.
     */
    public fun deleteCurrentUserProfile()
}

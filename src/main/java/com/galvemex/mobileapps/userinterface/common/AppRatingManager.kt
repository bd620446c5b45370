package com.galvemex.mobileapps.userinterface.common

import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import java.time.Duration
import java.time.Instant
import java.util.Date

/**
 * Keeps rating state in the key-value store, so decisions survive restarts and the prompt is
 * requested at most once after a completed review flow.
 */
class AppRatingManager(private val keyValueStore: KeyValueStore, private val platformLogger: PlatformLogger) {
    private val playStoreRatingShown = "playStoreRatingShown"
    private val optionalProgramWasJustAdded = "optionalProgramWasJustAdded"
    private val timeWhenAppInstallOrUpdate = "timeWhenAppInstallOrUpdate"
    private val daysToShowRating = "daysToShowRating"

    /**
     * The first construction records the reference time; later constructions leave it unchanged
     * because of the hasKey check.
     */
    init {
        saveTimeWhenAppInstallOrUpdate()
    }

    /**
     *  Marks that an optional program was just added so the Play Store rating can be triggered.
     */
    fun saveOptionalProgramWasJustAdded() {
        keyValueStore.storeBool(optionalProgramWasJustAdded, true)
    }

    /**
     * Number of days the user has needed to have a certain app build running on their phones for the play store rating
     * prompt to be shown.
     */
    fun getDaysFromInstallationOrUpdateToShowRating(): Double {
        // Defaults to 28 days when no override is stored.
        return keyValueStore.retrieveDouble(daysToShowRating, 28.0)
    }

    /**
     * Overrides the number of days that have to pass before the rating prompt can be shown.
     *
     * @param days number of days the user has needed to have a certain app build running on their phones
     */
    fun setDaysFromInstallationOrUpdateToShowRating(days: Int) {
        keyValueStore.storeDouble(daysToShowRating, days.toDouble())
    }

    /**
     *  Launches Play Store rating if the conditions to show it are met and the rating wasn't previously shown.
     * @param activity is the activity that will be used for the rating launch.
     */
    fun launchPlayStoreRatingIfConditionsAreMet(activity: AppCompatActivity) {
        // Either condition in shouldRatingBeShown suffices, but a previously shown rating always
        // blocks the prompt.
        if (shouldRatingBeShown() && !wasRatingShown())
            launchPlayStoreRating(activity)
    }

    private fun saveTimeWhenAppInstallOrUpdate() {
        if (!keyValueStore.hasKey(timeWhenAppInstallOrUpdate))
            keyValueStore.storeDate(timeWhenAppInstallOrUpdate, Date())
    }

    /**
     * Conditions to show rating (either one is enough):
     * - At least getDaysFromInstallationOrUpdateToShowRating() days have passed since the stored installation or update time.
     * - An optional program was just added.
     * @return true if rating prompt should be shown
     */
    private fun shouldRatingBeShown(): Boolean =
        keyValueStore.retrieveBool(optionalProgramWasJustAdded, false) ||
                requiredAmountOfDaysPassed()

    /**
     * Whole days are compared, truncated: 27 days 23 hours counts as 27 and fails the default
     * 28-day threshold. A missing stored date defaults to now, giving 0 days.
     */
    private fun requiredAmountOfDaysPassed(): Boolean =
        Duration.between(
            keyValueStore.retrieveDate(
                timeWhenAppInstallOrUpdate,
                Date()
            ).toInstant(),
            Instant.now()
        ).toDays() >= getDaysFromInstallationOrUpdateToShowRating()

    private fun saveRatingShown() {
        keyValueStore.storeBool(playStoreRatingShown, true)
    }

    private fun wasRatingShown(): Boolean = keyValueStore.retrieveBool(playStoreRatingShown, false)

    private fun launchPlayStoreRating(activity: AppCompatActivity) {
        val reviewManager: ReviewManager = ReviewManagerFactory.create(activity.baseContext)

        val launchFlowTask = reviewManager.requestReviewFlow()

        // The rating is marked shown when the review flow completes whether or not the user
        // actually rated, since the flow result is not inspected.
        launchFlowTask.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener {
                    saveRatingShown()
                    platformLogger.log(LogLevel.INFO, "Play Store rating launched")
                }
            } else {
                // On failure nothing is stored, so the next call tries again.
                val exception = task.exception?.message
                platformLogger.log(LogLevel.ERROR, "Play Store Rating failed with exception: $exception")
            }
        }
    }
}

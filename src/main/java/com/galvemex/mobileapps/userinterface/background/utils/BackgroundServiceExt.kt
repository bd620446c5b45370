package com.galvemex.mobileapps.userinterface.background.utils

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/**
 * Creates a [Constraints] object that specifies that the work should only be executed
 * when the device is connected to a network.
 */
internal fun createNetworkConstraints(): Constraints {
    // Work waits until any network connection is available; it does not require an unmetered one.
    return Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
}

/**
 * Creates a periodic work request for a specified [ListenableWorker] type, schedules it for execution,
 * and returns the created [PeriodicWorkRequest].
 *
 * @param tag A unique tag to identify this periodic work request.
 * @param updateIntervalMinutes The interval in minutes at which the work should be executed.
 */
internal inline fun <reified W : ListenableWorker> WorkManager.createPeriodicWorkRequest(
    tag: String,
    updateIntervalMinutes: Long
): PeriodicWorkRequest {
    // The interval is in minutes; WorkManager raises values below 15 minutes to its minimum.
    val workRequest = PeriodicWorkRequestBuilder<W>(
        updateIntervalMinutes, TimeUnit.MINUTES
    ).setConstraints(createNetworkConstraints()).addTag(tag).build()
    // The tag doubles as the unique work name, so a second call with the same tag updates the
    // existing job instead of adding another.
    enqueueUniquePeriodicWork(
        tag,
        ExistingPeriodicWorkPolicy.UPDATE,
        workRequest
    )
    return workRequest
}

/**
 * Creates a one-time expedited network work request for a specified [ListenableWorker] type,
 * enqueues it into the WorkManager, and returns the created [OneTimeWorkRequest].
 *
 * @param tag A unique tag to identify this one-time work request.
 */
internal inline fun <reified W : ListenableWorker> WorkManager.createExpediteReplaceableOneTimeNetworkWorkRequest(
    tag: String
): OneTimeWorkRequest {
    // If expedited quota is exhausted, the request runs as normal work instead of failing.
    val request = OneTimeWorkRequestBuilder<W>()
        .setConstraints(createNetworkConstraints())
        .addTag(tag)
        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        .build()
    // REPLACE cancels any pending or running work under this tag before enqueuing the new request.
    enqueueUniqueWork(
        tag,
        ExistingWorkPolicy.REPLACE,
        request
    )
    return request
}

/**
 * Creates a one-time network work request for a specified [ListenableWorker] type,
 * enqueues it into the WorkManager, and returns the created [OneTimeWorkRequest].
 *
 * @param tag A unique tag to identify this one-time work request.
 */
private inline fun <reified W : ListenableWorker> WorkManager.createReplaceableOneTimeNetworkWorkRequest(
    tag: String
): OneTimeWorkRequest {
    // Same as the expedited variant but without expedition, so it waits for normal scheduling.
    val request = OneTimeWorkRequestBuilder<W>()
        .setConstraints(createNetworkConstraints())
        .addTag(tag)
        .build()
    // The tag is also the unique name; a new call replaces any previous request with that tag.
    enqueueUniqueWork(
        tag,
        ExistingWorkPolicy.REPLACE,
        request
    )
    return request
}
